package app.settings;

/**
 * Immutable record of one tap: its type and whether it is a press or a release.
 */
public final class TapEvent {
    public final int type;
    public final boolean down;

    public TapEvent(int i, boolean down) {
        this.type = i;
        this.down = down;
    }
}
