/*
 * Appends TapEvent records to the controller's event list, locking on that list so appends from
 * different threads do not interleave.
 */
package app.settings;

public final class TapRecorder {
    public final MouseController controller;

    public TapRecorder(MouseController mouseController) {
        this.controller = mouseController;
    }

    public final void record(int type, boolean down) {
        synchronized (controller.events) {
            TapEvent event = new TapEvent(type, down);
            controller.events.add(event);
        }
    }
}
