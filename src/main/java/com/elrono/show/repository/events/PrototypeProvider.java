/*
 * Supplies the PropertyPrototype that property sinks read when they send.
 */
package com.elrono.show.repository.events;

public interface PrototypeProvider {

    PropertyPrototype getPrototype();
}
