/*
 * Self-rescheduling runnable that MouseJiggler runs in two modes. Mode 0 sends a random relative
 * move when a target device is set and reposts itself after the configured delay. Any other mode
 * sends a report with the last flag set and reposts every second. Both modes repost even with no
 * device set, so they keep running until their handler callbacks are removed.
 */
package app.bluetooth2;

import java.util.Date;

public final class MouseJigglerTask implements Runnable
{
    public final int mode;
    public final MouseJiggler owner;

    public MouseJigglerTask(MouseJiggler owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        MouseJiggler owner = this.owner;
        switch (this.mode)
        {
            case 0:
            {
                if (owner.controller.targetDevice != null)
                {
                    long now = new Date().getTime();
                    // 300000 ms is five minutes, so the running event is logged at most once per
                    // five minutes of moving.
                    if (now - owner.lastMoveTime > 300000L)
                    {
                        owner.lastMoveTime = new Date().getTime();
                        owner.analytics.logEvent("mouse_jiggler_running");
                    }
                    int x = owner.pickMoveDistance();
                    int y = owner.pickMoveDistance();
                    owner.controller.updateReport(false, false, x, y, 0, false);
                }
                // With random delay the wait is 1 to delayMillis ms; for example delayMillis 5000
                // and Math.random 0.5 gives 2501 ms.
                int delay = !owner.randomDelay ? owner.delayMillis : (int) (Math.random() * owner.delayMillis) + 1;
                owner.handler.postDelayed(this, delay);
                return;
            }

            default:
            {
                if (owner.controller.targetDevice != null)
                {
                    owner.controller.updateReport(false, false, 0, 0, 0, true);
                }
                owner.handler.postDelayed(this, 1000L);
                return;
            }
        }
    }
}
