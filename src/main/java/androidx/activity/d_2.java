package androidx.activity;

import app.settings.MouseController;
import app.settings.TapEvent;

/**
 * Kind 11 (owner MouseController): the trackpad report tick, run every 11.25 ms by TrackpadFragment.
 * Sends what the gestures accumulated as one mouse report (HidManager.sendReport, report id 2).
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        MouseController c = (MouseController) owner;
        boolean left, right;
        int dx, dy, wheel;
        synchronized (c.events) {
            // One queued tap per tick, so a press and its release go out in separate reports.
            if (!c.events.isEmpty()) {
                TapEvent e = (TapEvent) c.events.remove(0);
                if (e.type == 0) {
                    c.pressed = e.down;
                } else if (e.type == 1) {
                    c.active = e.down;
                }
            }
            // Integer parts, clamped to int8, are sent; fractions and the clamped rest stay queued.
            dx = clamp(c.startX);
            dy = clamp(c.startY);
            wheel = clamp(c.distance);
            c.startX -= dx;
            c.startY -= dy;
            c.distance -= wheel;
            left = c.pressed;
            right = c.active;
        }
        c.timeSource.updateReport(left, right, dx, dy, wheel, false);
    }

    static int clamp(float value) {
        return Math.max(-127, Math.min(127, (int) value));
    }
}
