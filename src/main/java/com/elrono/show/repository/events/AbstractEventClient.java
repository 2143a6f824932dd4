/*
 * Abstract base that joins EventSink and PropertySink; its constructor does nothing.
 */
package com.elrono.show.repository.events;

public abstract class AbstractEventClient implements EventSink, PropertySink {

    public AbstractEventClient() {
    }

}
