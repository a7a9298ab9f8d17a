package app.callback;

import app.event.Event;

/**
 * Interface to be implemented by callbacks to listen to events
 */
public interface EventListener {

    /**
     * Callback to listen to an event
     */
    void onEvent(Event event);

}
