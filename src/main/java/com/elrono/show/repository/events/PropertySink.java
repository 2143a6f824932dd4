/*
 * Receives user property updates through a PrototypeProvider for delivery to a backend.
 */
package com.elrono.show.repository.events;

public interface PropertySink {

    void sendProperties(PrototypeProvider prototypeInterface);
}
