/*
 * Turns GestureDetector callbacks into button press and release events on the owner's recorder.
 * Long press is disabled, and the constructor caches the squared touch slop and the tap timeout
 * from ViewConfiguration. While twoFingerGesture is set, presses and releases use type 1 instead
 * of 0, and the next release clears that mode.
 */
package app.settings;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.measurement.TrackpadGestures;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final GestureDetector detector;
    public final int touchSlopSquared;
    public final int tapTimeout;
    public float downFocusX;
    public float downFocusY;
    public float lastFocusX;
    public float lastFocusY;
    public boolean twoFingerGesture;
    public final TrackpadGestures owner;
    public boolean isDoubleTapping;
    public boolean alwaysInTapRegion;

    public TapGestureListener(TrackpadGestures owner, Context context) {
        this.owner = owner;
        this.detector = new GestureDetector(context, this);
        this.detector.setIsLongpressEnabled(false);
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.touchSlopSquared = slop * slop;
        this.tapTimeout = ViewConfiguration.getTapTimeout();
    }

    /**
     * Records a press of type 1 during a two-finger gesture, otherwise type 0.
     */
    public final void pressButton() {
        if (this.twoFingerGesture) {
            owner.recorder.record(1, true);
        } else {
            owner.recorder.record(0, true);
        }
    }

    /**
     * Records a release of the matching type, and clears twoFingerGesture when it was set.
     */
    public final void releaseButton() {
        if (this.twoFingerGesture) {
            owner.recorder.record(1, false);
            this.twoFingerGesture = false;
        } else {
            owner.recorder.record(0, false);
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Actions other than ACTION_DOWN and ACTION_UP are ignored.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            this.isDoubleTapping = true;
        } else if (action == MotionEvent.ACTION_UP) {
            this.isDoubleTapping = false;
            releaseButton();
            long diff = event.getEventTime() - event.getDownTime();
            if (this.alwaysInTapRegion && diff <= tapTimeout) {
                pressButton();
                releaseButton();
            }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        // A confirmed single tap only releases; no press is recorded here.
        releaseButton();
        return false;
    }
}
