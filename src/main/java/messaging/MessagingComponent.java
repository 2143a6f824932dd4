package messaging;

import app.common.BaseTracker;

/**
 * Entry point through which MessagingReceiver (the FCM service) reaches the push handler that
 * AppModule binds as BaseTracker. The application component implements it.
 */
public interface MessagingComponent {

    BaseTracker tracker();
}
