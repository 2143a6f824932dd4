package app.base;

import app.data.media.ServiceInjector;

/**
 * ServiceInjector is the only app injector exposed at this scope.
 */
public abstract class ServiceComponentBase implements ServiceInjector, eg.d_2, jg.a_2 {
}
