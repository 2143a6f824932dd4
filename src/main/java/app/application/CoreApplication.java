package app.application;

import android.app.Application;

/**
 * Plain application base under the Hilt-generated BaseApplication.
 */
public abstract class CoreApplication extends Application {
}
