/*
 * Immutable record of one button event: its type and whether pressed.
 */
package app.settings;

public final class TapEvent {
    public final int type;
    public final boolean down;

    public TapEvent(int type, boolean down) {
        this.type = type;
        this.down = down;
    }
}
