/*
 * Turns raw touch events into scroll, fling and pinch-scale callbacks on a GestureListener.
 * onTouchEvent feeds each event first to a ScaleGestureDetector, whose onScale forwards finite,
 * non-negative scale factors, and then to processMotionEvent, which follows a single active
 * pointer. A drag starts once movement from the down point reaches the system touch slop. After
 * that, each move reports its delta and feeds a VelocityTracker, and a release whose speed reaches
 * the minimum fling velocity is reported as a fling. The tracker exists only from a down event
 * until the next up or cancel.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class GestureHandler {
    private final float minFlingVelocity;
    private final ScaleGestureDetector scaleDetector;
    private final float touchSlop;
    /**
     * A value of -1 means no pointer is being followed, which is set after up and cancel.
     */
    private int activePointerId = -1;
    /**
     * Index of the active pointer in the current event, recomputed at the end of every processed
     * event.
     */
    private int activePointerIndex = 0;
    private boolean dragging;
    private GestureListener listener;
    private float lastX;
    private float lastY;
    private VelocityTracker velocityTracker;

    GestureHandler(Context context, GestureListener listener2) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener2;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {

            @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // Returning false reports the event as unhandled, so the detector keeps measuring
                // from the previous span instead of resetting.
                if (Float.isNaN(scale) || Float.isInfinite(scale)) {
                    return false;
                }
                if (scale >= 0.0f) {
                    GestureHandler.this.listener.onScale(scale, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });
    }

    public boolean isDragging() {
        return this.dragging;
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    /**
     * getX(index) throws when the index is invalid, for example -1 from findPointerIndex, so this
     * falls back to the first pointer's coordinate.
     */
    private float getPointerX(MotionEvent ev) {
        try {
            return ev.getX(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    private float getPointerY(MotionEvent ev) {
        try {
            return ev.getY(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    private boolean processMotionEvent(MotionEvent ev) {
        int i = 1;
        // The low byte is the masked action: 0 is down, 1 is up, 2 is move, 3 is cancel and 6 is a
        // secondary pointer going up.
        switch (ev.getAction() & 255) {
            case 0:
                this.activePointerId = ev.getPointerId(0);
                VelocityTracker obtain = VelocityTracker.obtain();
                this.velocityTracker = obtain;
                if (obtain != null) {
                    obtain.addMovement(ev);
                }
                this.lastX = getPointerX(ev);
                this.lastY = getPointerY(ev);
                this.dragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                if (this.dragging && this.velocityTracker != null) {
                    this.lastX = getPointerX(ev);
                    this.lastY = getPointerY(ev);
                    this.velocityTracker.addMovement(ev);
                    // Passing 1000 makes the velocities pixels per second, the same unit as
                    // minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float vx = this.velocityTracker.getXVelocity();
                    float vy = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= this.minFlingVelocity) {
                        // Velocities are passed negated, so a finger moving right at 2000 px/s
                        // reports velocityX as -2000.
                        this.listener.onFling(this.lastX, this.lastY, -vx, -vy);
                    }
                }
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 2:
                float x = getPointerX(ev);
                float y = getPointerY(ev);
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.dragging) {
                    // Until dragging starts, lastX and lastY stay at the down point, so this
                    // measures total travel; for example, dx 3 and dy 4 give 5, which does not
                    // start a drag when the slop is 8.
                    this.dragging = Math.sqrt((double) ((dx * dx) + (dy * dy))) >= this.touchSlop;
                }
                if (this.dragging) {
                    this.listener.onScroll(dx, dy);
                    // The reference point advances only while dragging, so each onScroll reports
                    // movement since the previous reported move.
                    this.lastX = x;
                    this.lastY = y;
                    VelocityTracker velocityTracker3 = this.velocityTracker;
                    if (velocityTracker3 != null) {
                        velocityTracker3.addMovement(ev);
                        break;
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 6:
                // The active pointer went up: continue tracking with the other pointer.
                int pointerInd = ev.getActionIndex();
                if (ev.getPointerId(pointerInd) == this.activePointerId) {
                    // The replacement pointer is index 1 when the lifted pointer was index 0, and
                    // index 0 otherwise.
                    if (pointerInd != 0) {
                        i = 0;
                    }
                    this.activePointerId = ev.getPointerId(i);
                    this.lastX = ev.getX(i);
                    this.lastY = ev.getY(i);
                    break;
                }
                break;
        }
        // With no active pointer, the index of pointer id 0 is used, so later reads still have a
        // default target.
        this.activePointerIndex = ev.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
        return true;
    }

    /**
     * Always returns true, so the caller treats every event as consumed.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            this.scaleDetector.onTouchEvent(ev);
            return processMotionEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }
}
