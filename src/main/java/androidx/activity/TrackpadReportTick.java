package androidx.activity;

import app.settings.MouseController;
import app.settings.TapEvent;

/**
 * Kind 11 (owner MouseController): the trackpad report tick, run every 11.25 ms by TrackpadFragment.
 * Sends what the gestures accumulated as one mouse report (HidManager.sendReport, report id 2).
 */
public final class TrackpadReportTick implements Runnable {
    public final int kind;
    public final MouseController owner;

    public TrackpadReportTick(int kind, MouseController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        MouseController controller = owner;
        boolean left, right;
        int dx, dy, wheel;
        synchronized (controller.events) {
            // One queued tap per tick, so a press and its release go out in separate reports.
            if (!controller.events.isEmpty()) {
                TapEvent event = (TapEvent) controller.events.remove(0);
                if (event.type == 0) {
                    controller.leftPressed = event.down;
                } else if (event.type == 1) {
                    controller.rightPressed = event.down;
                }
            }
            // Integer parts, clamped to int8, are sent; fractions and the clamped rest stay queued.
            dx = clamp(controller.moveX);
            dy = clamp(controller.moveY);
            wheel = clamp(controller.wheel);
            controller.moveX -= dx;
            controller.moveY -= dy;
            controller.wheel -= wheel;
            left = controller.leftPressed;
            right = controller.rightPressed;
        }
        controller.connectionManager.updateReport(left, right, dx, dy, wheel, false);
    }

    static int clamp(float value) {
        return Math.max(-127, Math.min(127, (int) value));
    }
}
