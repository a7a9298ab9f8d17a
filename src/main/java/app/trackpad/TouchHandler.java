package app.trackpad;

import android.view.MotionEvent;
import android.view.View;

import app.settings.MouseController;
import app.settings.TapGestureListener;
import app.settings.TapRecorder;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override// android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                final TrackpadFragment fragment = (TrackpadFragment)target;
                // Cancel the content view's current gesture when a new touch starts
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    fragment.contentFrame.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                TapGestureListener tapGestureListener = (TapGestureListener) fragment.trackpadController.listener;
                int action = motionEvent.getActionMasked();
                int pointerUp = (action == MotionEvent.ACTION_POINTER_UP) ? 1 : 0;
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

                final int div = pointerUp != 0 ? pointerCount - 1 : pointerCount;
                averageX /= div;
                averageY /= div;
                if (pointerCount > 1 && pointerUp == 0) {
                    tapGestureListener.jiggling = true;
                }

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        tapGestureListener.lastX = averageX;
                        tapGestureListener.lastY = averageY;
                        tapGestureListener.awaitingSecondTap = true;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        tapGestureListener.lastX = averageX;
                        tapGestureListener.lastY = averageY;
                        tapGestureListener.awaitingSecondTap = true;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (tapGestureListener.awaitingSecondTap) {
                            int dx = (int) (averageX - tapGestureListener.lastX);
                            int dy = (int) (averageY - tapGestureListener.lastY);
                            if ((dx * dx) + (dy * dy) > tapGestureListener.touchSlopSquared) {
                                tapGestureListener.awaitingSecondTap = false;
                            }
                        }


                        if (tapGestureListener.jiggling && !tapGestureListener.awaitingSecondTap && pointerCount > 1) {
                            TapRecorder tapRecorder = (TapRecorder) tapGestureListener.owner.target;
                            final float delta = (tapGestureListener.downY - averageY) / 10.0f;
                            synchronized (tapRecorder.controller.events) {
                                tapRecorder.controller.distance += delta;
                            }
                        } else {
                            TapRecorder tapRecorder2 = (TapRecorder) tapGestureListener.owner.target;
                            final float deltaX = averageX - tapGestureListener.downX;
                            final float deltaY = averageY - tapGestureListener.downY;
                            synchronized (tapRecorder2.controller.events) {
                                MouseController mouseController = tapRecorder2.controller;
                                mouseController.startX += deltaX;
                                mouseController.startY += deltaY;
                            }
                        }

                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        if (tapGestureListener.awaitingSecondTap) {
                            tapGestureListener.startJiggle();
                        }

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (tapGestureListener.jiggling) {
                            tapGestureListener.stopJiggle();
                        } else if (tapGestureListener.awaitingSecondTap && !tapGestureListener.touchDown) {
                            tapGestureListener.startJiggle();
                        }

                        break;
                    }
                }


                tapGestureListener.downX = averageX;
                tapGestureListener.downY = averageY;
                tapGestureListener.detector.onTouchEvent(motionEvent);

                return true;
            }

            default:
                if (motionEvent.getAction() == 1) {
                    final long elapsed = System.currentTimeMillis() - ((C2.DropdownMenuEndIconDelegate) this.target).dropdownPopupActivatedAt;
                    if (elapsed < 0 || elapsed > 300) {
                        ((C2.DropdownMenuEndIconDelegate) this.target).dropdownPopupDirty = false;
                    }
                    ((C2.DropdownMenuEndIconDelegate) this.target).showHideDropdown();
                    ((C2.DropdownMenuEndIconDelegate) this.target).dropdownPopupDirty = true;
                    ((C2.DropdownMenuEndIconDelegate) this.target).dropdownPopupActivatedAt = System.currentTimeMillis();
                    return false;
                }
                return false;
        }
    }
}
