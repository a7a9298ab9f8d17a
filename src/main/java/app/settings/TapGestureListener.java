package app.settings;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.measurement.V1_2;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final GestureDetector detector;
    public final int touchSlopSquared;
    public final int doubleTapTimeout;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public boolean jiggling;
    public final V1_2 owner;
    public boolean touchDown;
    public boolean awaitingSecondTap;

    public TapGestureListener(V1_2 owner, Context context) {
        this.owner = owner;
        this.detector = new GestureDetector(context, this);
        // With long press disabled, holding a finger produces no long-press callback.
        this.detector.setIsLongpressEnabled(false);
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Stored squared for comparison against squared distances.
        this.touchSlopSquared = slop * slop;
        this.doubleTapTimeout = ViewConfiguration.getTapTimeout();
    }

    /**
     * Records a press of type 1 while jiggling, otherwise type 0.
     */
    public final void startJiggle() {
        V1_2 owner = this.owner;
        if (this.jiggling) {
            TapRecorder r = (TapRecorder) owner.target;
            r.record(1, true);
        } else {
            TapRecorder r2 = (TapRecorder) owner.target;
            r2.record(0, true);
        }
    }

    /**
     * Records a release of the matching type, and clears jiggling when it was set.
     */
    public final void stopJiggle() {
        V1_2 owner = this.owner;
        if (this.jiggling) {
            TapRecorder r = (TapRecorder) owner.target;
            r.record(1, false);
            this.jiggling = false;
        } else {
            TapRecorder r2 = (TapRecorder) owner.target;
            r2.record(0, false);
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions are ignored.
        int action = event.getActionMasked();
        if (action == 0) {
            this.touchDown = true;
        } else if (action == 1) {
            this.touchDown = false;
            stopJiggle();
            long diff = event.getEventTime() - event.getDownTime();
            // The second tap counts only when it was held no longer than the tap timeout.
            if (this.awaitingSecondTap && diff <= doubleTapTimeout) {
                startJiggle();
                stopJiggle();
            }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        stopJiggle();
        return false;
    }
}
