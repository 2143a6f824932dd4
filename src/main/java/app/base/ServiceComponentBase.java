/*
 * Combines ServiceInjector with Hilt's service component so one generated subclass can inject
 * services.
 */
package app.base;

import app.data.media.ServiceInjector;

public abstract class ServiceComponentBase implements ServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
