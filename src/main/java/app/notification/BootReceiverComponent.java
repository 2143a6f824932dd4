/*
 * Entry point BaseBootReceiver casts its Hilt component to in order to inject a BootReceiver.
 */
package app.notification;

import calm.meditation.mindfulness.receivers.BootReceiver;

public interface BootReceiverComponent {

    void injectBootReceiver(BootReceiver bootReceiver);
}
