/*
 * Two touch listeners share this class, chosen by kind. Kind 0 turns trackpad touches into mouse
 * input. It tracks the average focus point of all fingers, accumulates movement or two-finger
 * scroll into the recorder's controller, and sends taps to TapGestureListener. Every event also
 * goes to that listener's detector. Any other kind toggles a dropdown popup on finger up. Its
 * timing check allows rapid repeated taps.
 */
package app.trackpad;

import android.view.MotionEvent;
import android.view.View;

import app.settings.TapGestureListener;
import app.settings.TapRecorder;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                final TrackpadFragment fragment = (TrackpadFragment)target;
                // Cancel the content view's current gesture when a new touch starts
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // A copy of the down event, changed to ACTION_CANCEL, is given to contentFrame
                    // so that view drops any gesture it is tracking. The copy is then recycled.
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    fragment.contentFrame.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                TapGestureListener tapGestureListener = fragment.gestures.listener;
                int action = motionEvent.getActionMasked();
                int pointerUp = (action == MotionEvent.ACTION_POINTER_UP) ? 1 : 0;
                // On ACTION_POINTER_UP the lifting finger is still reported. Skipping its index
                // keeps it out of the average, so the focus does not jump when a finger lifts.
                int skipIndex = pointerUp != 0 ? motionEvent.getActionIndex() : -1;
                float averageX = 0, averageY = 0;
                final int pointerCount = motionEvent.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    if (skipIndex == i) {
                        continue;
                    }
                    averageX += motionEvent.getX(i);
                    averageY += motionEvent.getY(i);
                }

                // ACTION_POINTER_UP only happens with at least two pointers, so div is never 0.
                // For example, fingers at (100,200) and (300,400) give a focus of (200,300). If
                // the second finger is lifting, the focus is (100,200).
                final int div = pointerUp != 0 ? pointerCount - 1 : pointerCount;
                averageX /= div;
                averageY /= div;
                // The two-finger flag stays set until something else clears it. Lifting one finger
                // does not reset it.
                if (pointerCount > 1 && pointerUp == 0) {
                    tapGestureListener.twoFingerGesture = true;
                }

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // A new down resets the tap anchor to the current focus. That anchor is
                        // then used to decide whether later movement still counts as a tap.
                        tapGestureListener.downFocusX = averageX;
                        tapGestureListener.downFocusY = averageY;
                        tapGestureListener.alwaysInTapRegion = true;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        tapGestureListener.downFocusX = averageX;
                        tapGestureListener.downFocusY = averageY;
                        tapGestureListener.alwaysInTapRegion = true;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (tapGestureListener.alwaysInTapRegion) {
                            // The distance is compared in squared pixels, so no square root is
                            // needed. For example, dx 3 and dy 4 give 25, which leaves the tap
                            // region only if touchSlopSquared is below 25.
                            int dx = (int) (averageX - tapGestureListener.downFocusX);
                            int dy = (int) (averageY - tapGestureListener.downFocusY);
                            if ((dx * dx) + (dy * dy) > tapGestureListener.touchSlopSquared) {
                                tapGestureListener.alwaysInTapRegion = false;
                            }
                        }


                        // A two-finger drag past the slop becomes scrolling. For example,
                        // lastFocusY 500 and averageY 480 add (500 - 480) / 10 = 2 to wheel.
                        if (tapGestureListener.twoFingerGesture && !tapGestureListener.alwaysInTapRegion && pointerCount > 1) {
                            TapRecorder tapRecorder = tapGestureListener.owner.recorder;
                            final float delta = (tapGestureListener.lastFocusY - averageY) / 10.0f;
                            // The controller's deltas are changed while holding its events lock,
                            // because other code that locks events can read them.
                            synchronized (tapRecorder.controller.events) {
                                tapRecorder.controller.wheel += delta;
                            }
                        } else {
                            // Otherwise the focus movement since the last event is added as
                            // pointer motion, including movement still inside the tap region.
                            TapRecorder tapRecorder = tapGestureListener.owner.recorder;
                            final float deltaX = averageX - tapGestureListener.lastFocusX;
                            final float deltaY = averageY - tapGestureListener.lastFocusY;
                            synchronized (tapRecorder.controller.events) {
                                tapRecorder.controller.moveX += deltaX;
                                tapRecorder.controller.moveY += deltaY;
                            }
                        }

                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        if (tapGestureListener.alwaysInTapRegion) {
                            // A second finger lifting without leaving the tap region counts as a
                            // press.
                            tapGestureListener.pressButton();
                        }

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // When a two-finger gesture ends, the button is released. A single finger
                        // that stayed in the tap region presses it, unless a double tap is in
                        // progress.
                        if (tapGestureListener.twoFingerGesture) {
                            tapGestureListener.releaseButton();
                        } else if (tapGestureListener.alwaysInTapRegion && !tapGestureListener.isDoubleTapping) {
                            tapGestureListener.pressButton();
                        }

                        break;
                    }
                }


                // The focus is stored after the switch, so the deltas above are measured against
                // the previous event.
                tapGestureListener.lastFocusX = averageX;
                tapGestureListener.lastFocusY = averageY;
                tapGestureListener.detector.onTouchEvent(motionEvent);

                // Returning true consumes every event, so the view's own touch handling does not
                // run.
                return true;
            }

            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A gap outside 0 to 300 ms since the popup was last activated clears the
                    // dirty flag before toggling. A negative gap, such as one caused by a clock
                    // change, is treated the same way.
                    final long elapsed = System.currentTimeMillis() - ((C2.DropdownMenuEndIconDelegate) this.target).dropdownPopupActivatedAt;
                    if (elapsed < 0 || elapsed > 300) {
                        ((C2.DropdownMenuEndIconDelegate) this.target).dropdownPopupDirty = false;
                    }
                    ((C2.DropdownMenuEndIconDelegate) this.target).showHideDropdown();
                    ((C2.DropdownMenuEndIconDelegate) this.target).dropdownPopupDirty = true;
                    ((C2.DropdownMenuEndIconDelegate) this.target).dropdownPopupActivatedAt = System.currentTimeMillis();
                    // Both paths return false, so the view still handles the event itself.
                    return false;
                }
                return false;
        }
    }
}
