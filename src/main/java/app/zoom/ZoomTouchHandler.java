/*
 * Implements pinch-to-zoom on a target view by overlaying a bitmap copy of it. The first finger
 * arms the handler. The second finger snapshots the view into an ImageView on the root ViewGroup,
 * hides the original and blocks parent interception. Moves then drag the copy, and
 * ScaleGestureDetector scales it between 1x and 5x while darkening a backdrop. Lifting a finger
 * animates or snaps the copy back and tears the overlay down. The touching flag swallows events
 * while the release animation runs.
 */
package app.zoom;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

class ZoomTouchHandler implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Pointer phases held in state: nothing down, one finger armed, overlay active.
     */
    private static final int NO_POINTER = 0;
    private static final int FIRST_POINTER = 1;
    private static final int SECOND_POINTER = 2;
    /**
     * Divisor in the backdrop darkening formula in alpha.
     */
    private static final float MAX_DEPTH_FACTOR = 5f;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private ViewGroupProvider rootProvider;
    private View targetView;
    private ImageView zoomedImage;
    private View background;
    private ZoomConfig zoomConfig;
    private Interpolator interpolator;
    private ZoomCallbacks callbacks;

    private int state = NO_POINTER;

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onDoubleTap(MotionEvent e) {

            return true;
        }

        public void onLongPress(MotionEvent e) {
        }

        // Fires only after GestureDetector rules out a double tap, so a double tap never reaches
        // the listener.
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null) {
                listener.onViewAction(targetView);
            }
            return true;
        }
    };

    private final ViewListener listener;
    /**
     * Cumulative pinch scale for the current gesture, clamped to 1..5 in onScale and reset to 1 in
     * onScaleEnd.
     */
    private float scale = 1;

    /**
     * startPoint is scratch space for each move; lastPoint holds the event point captured when the
     * second finger landed, the drag's reference.
     */
    private PointF startPoint = new PointF();
    private PointF lastPoint = new PointF();

    /**
     * Top-left where the copy was placed at zoom start; dragging offsets from it and release
     * animates back to it.
     */
    private Point originPoint = new Point();

    /**
     * True while the release animation runs; onTouch swallows every event until resetRunnable
     * clears it.
     */
    private boolean touching = false;

    ZoomTouchHandler(ViewGroupProvider rootProvider, View targetView, ZoomConfig zoomConfig, Interpolator interpolator, ZoomCallbacks callbacks,
                     final ViewListener listener) {
        this.rootProvider = rootProvider;
        this.targetView = targetView;
        this.zoomConfig = zoomConfig;

        // A null interpolator falls back to accelerate-decelerate for the release animation.
        if (interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            this.interpolator = interpolator;
        }

        scaleDetector = new ScaleGestureDetector(targetView.getContext(), this);
        gestureDetector = new GestureDetector(targetView.getContext(), gestureListener);
        this.callbacks = callbacks;
        this.listener=listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        int pureaction = action & MotionEvent.ACTION_MASK;

        // Drops events while animating back, and events with three or more pointers unless they
        // are a cancel, so a cancel can still reach the release branch.
        if (touching || (event.getPointerCount() > 2 && pureaction != MotionEvent.ACTION_CANCEL)) {
            return true;
        }

        // Both detectors see each surviving event before the state switch reacts to it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        switch (pureaction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                /*
                    Check if we are on first touch or second
                 */

                switch (state) {
                    case NO_POINTER:
                        state = FIRST_POINTER;
                        break;

                    // A second finger creates the overlay and fixes the drag reference. A
                    // pointer-down while already in SECOND_POINTER matches no case and is ignored.
                    case FIRST_POINTER:
                        state = SECOND_POINTER;
                        MotionUtils.pointOfEvent(lastPoint, event);
                        startZoom(targetView);
                        break;
                }
            }
            break;

            case MotionEvent.ACTION_MOVE:

                // The copy's new position is origin plus (current point minus reference). For
                // example, origin (100, 300), reference (500, 900) and current (520, 860) place it
                // at (120, 260).
                if (state == SECOND_POINTER) {
                    MotionUtils.pointOfEvent(startPoint, event);

                    startPoint.x -= lastPoint.x;
                    startPoint.y -= lastPoint.y;

                    startPoint.x += originPoint.x;
                    startPoint.y += originPoint.y;

                    zoomedImage.setX(startPoint.x);
                    zoomedImage.setY(startPoint.y);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:

                // Lifting either finger ends the zoom even if one stays down; SECOND_POINTER is
                // cleared inside resetRunnable, not here.
                switch (state) {
                    case FIRST_POINTER:
                        state = NO_POINTER;
                        break;
                    case SECOND_POINTER:
                        animateBack();
                        break;
                }
                break;
        }

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Pinch events before the overlay exists, or after it is torn down, change nothing.
        if (zoomedImage == null) {
            return false;
        }

        scale *= detector.getScaleFactor();
        // Clamped to 1..5: scale 4 times factor 1.5 gives 6, stored as 5; 1.2 times 0.7 gives
        // 0.84, stored as 1.
        scale = Math.max(1, Math.min(scale, 5));

        zoomedImage.setScaleX(scale);
        zoomedImage.setScaleY(scale);

        updateBackgroundAlpha(scale);

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Refusing to begin while no copy exists keeps onScale from running before startZoom.
        return zoomedImage != null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // The next pinch starts again from 1x rather than from the previous zoom level.
        scale = 1;
    }

    private void addToRoot(View view) {
        rootProvider.getRootView().addView(view);
    }

    private void disallowInterceptRecursive(ViewParent viewParent) {
        // Applied to every ancestor up to the root so no scrolling parent steals the gesture while
        // zoomed.
        viewParent.requestDisallowInterceptTouchEvent(true);

        if (viewParent.getParent() != null) {
            disallowInterceptRecursive(viewParent.getParent());
        }
    }

    private void animateBack() {
        // With animation, touching stays true until the end action runs resetRunnable, so touches
        // in that window are swallowed; without it, teardown is immediate.
        if (zoomConfig.isAnimateOnRelease()) {
            touching = true;
            zoomedImage
                    .animate()
                    .x(originPoint.x)
                    .y(originPoint.y)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(interpolator)
                    .withEndAction(resetRunnable)
                    .start();
        } else {
            resetRunnable.run();
        }
    }

    /**
     * Tears down the overlay, clears the backdrop's touch blocker, shows the original view again
     * and returns state to NO_POINTER before notifying callbacks.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            removeFromRoot(background);
            removeFromRoot(zoomedImage);

            background.setOnTouchListener(null);
            targetView.setVisibility(View.VISIBLE);

            zoomedImage = null;
            startPoint = new PointF();
            lastPoint = new PointF();
            touching = false;

            state = NO_POINTER;

            if (callbacks != null) {
                callbacks.onZoomEnd(targetView);
            }

            // System UI is restored only under fitToView, the same condition under which startZoom
            // hid it.
            if (zoomConfig.isFitToView()) {
                showSystemUi();
            }
        }
    };

    /**
     * Treats the top of the window's visible display frame as the status bar height.
     */
    private int getStatusBarHeight() {
        Rect rectangle = new Rect();
        rootProvider.getRootView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    private void hideSystemUi() {
        // Hides the status and navigation bars with the layout-stable flag so content does not
        // reflow while the overlay is shown.
        rootProvider.getRootView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void removeFromRoot(View view) {
        rootProvider.getRootView().removeView(view);
    }

    private void showSystemUi() {
        // 0 clears every flag set in hideSystemUi.
        rootProvider.getRootView().setSystemUiVisibility(0);
    }

    private void startZoom(View view) {
        // The copy matches the target's size and shows a bitmap snapshot of it.
        zoomedImage = new ImageView(targetView.getContext());
        zoomedImage.setLayoutParams(new ViewGroup.LayoutParams(
                targetView.getWidth(),
                targetView.getHeight()
        ));
        zoomedImage.setImageBitmap(ViewUtils.getBitmapFromView(view));


        int statusBarHeight = getStatusBarHeight();
        Point point = ViewUtils.getViewLocation(view);

        int originY = point.y;

        // Under fitToView the copy is raised by the status bar height: a view at y 400 with a 60
        // px bar is placed at y 340.
        if (zoomConfig.isFitToView()) {
            originY = point.y - statusBarHeight;
        }

        originPoint = new Point(point.x, originY);
        zoomedImage.setX(originPoint.x);
        zoomedImage.setY(originPoint.y);

        // The backdrop is created once and reused; later zooms only reset its background and touch
        // listener.
        if (background == null) {
            background = new View(targetView.getContext());
        }
        background.setBackgroundResource(0);
        // Consumes every touch landing on the backdrop so views beneath it receive nothing while
        // zoomed.
        background.setOnTouchListener((v, event) -> true);

        // The backdrop is added before the copy so the copy draws above it.
        addToRoot(background);
        addToRoot(zoomedImage);

        disallowInterceptRecursive(targetView.getParent());

        // INVISIBLE rather than GONE keeps the layout space, so neighbouring views do not shift
        // under the overlay.
        targetView.setVisibility(View.INVISIBLE);

        if (zoomConfig.isFitToView()) {
            hideSystemUi();
        }

        if (callbacks != null) {
            callbacks.onZoomStart(targetView);
        }
    }

    private void updateBackgroundAlpha(float scale) {
        float alpha = alpha(scale);
        // Opaque black scaled by alpha into the 0..255 alpha byte.
        int color = Color.argb((int) (255 * alpha), 0, 0, 0);
        background.setBackgroundColor(color);
    }

    private float alpha(float scaleFactor) {
        // Alpha rises twice as fast as the scale moves toward MAX_DEPTH_FACTOR and caps at 0.75.
        // Scale 1 gives 0, scale 2 gives 0.5, and scale 2.5 or more gives 0.75, an alpha byte of
        // 191.
        return Math.min(0.75f, ((scaleFactor - 1) / (MAX_DEPTH_FACTOR - 1)) * 2);
    }
}
