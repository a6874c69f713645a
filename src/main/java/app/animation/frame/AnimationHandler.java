package app.animation.frame;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.annotation.RequiresApi;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Runs the per-frame timing loop for the registered animation callbacks and dispatches the
 * frame time to each of them.
 */
public class AnimationHandler {

    /**
     * Per-thread handler instance.
     */
    private static final ThreadLocal handlerThreadLocal = new ThreadLocal<>();

    /**
     * Controller which handles animator duration scale changes
     *
     */
    public DurationScaleController durationScaleController;

    /**
     * Map of the callbacks being delayed before their first frame callback. Their frame
     * callbacks are ignored until the designated delay time passes.
     */
    private final SimpleArrayMap callbackDelayTimes
            = new SimpleArrayMap();

    /**
     * The callbacks that receive a frame time on every frame.
     */
    final ArrayList callbacks =
            new ArrayList<>();

    /**
     * removeCallback() nulls out the entry in {@link #callbacks} and sets this flag, so that the
     * list can be iterated while callbacks are removed. After the next frame has been dispatched,
     * cleanUpCallbacks() removes the nulled-out entries.
     */
    private boolean needsCleanup = false;

    /**
     * Provider of the frame pulse used to schedule the next frame.
     */
    private FrameProvider frameProvider;

    /**
     * Frame time is the SystemClock.uptimeMillis() the last frame was processed.
     */
    long lastFrameTime = 0;

    private final FrameCallbackRunner frameRunner;
    private final Runnable frameCallback;

    /**
     * Multiplier that can be applied to shorten or lengthen the duration objects run with.
     */
    public float durationScale = 1.0f;

    private class FrameCallbackRunner {

        void runFrame() {
            lastFrameTime = SystemClock.uptimeMillis();
            // doFrame takes its own clock reading for delay checks, so callbacks may get a
            // slightly earlier frameTime.
            doFrame(lastFrameTime);
            // Re-posts only while entries remain. Once cleanup empties the list, the loop stays
            // idle until addCallback posts again.
            if (callbacks.size() > 0) {
                frameProvider.postFrameCallback(frameCallback);
            }
        }
    }

    public AnimationHandler(FrameProvider frameProvider) {
        frameRunner = new FrameCallbackRunner();
        // Built once and reused for every post instead of allocating a new Runnable per frame.
        frameCallback = () -> frameRunner.runFrame();

        this.frameProvider = frameProvider;
    }

    /**
     * Removes the nulled-out entries from {@link #callbacks} and stops listening for duration
     * scale changes once no callbacks are left.
     */
    private void cleanUpCallbacks() {
        if (needsCleanup) {
            // Walks backwards so that each removal does not shift entries still to be visited.
            for (int i = callbacks.size() - 1; i >= 0; --i) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            // Stops the scale listener only once the list is empty, matching the start in
            // addCallback.
            if (callbacks.size() == 0) {
                if (Build.VERSION.SDK_INT >= 33) {
                    durationScaleController.stop();
                }
            }
            needsCleanup = false;
        }
    }

    /**
     * One handler per thread. The first call must come from a looper thread, because
     * Choreographer.getInstance fails on any other thread.
     */
    static AnimationHandler getInstance() {
        if (handlerThreadLocal.get() == null) {
                handlerThreadLocal.set(
                        new AnimationHandler(new ChoreographerFrameProvider()));
        }
        return (AnimationHandler) handlerThreadLocal.get();
    }

    /**
     * doFrame ignores the boolean this returns.
     */
    interface AnimationFrameCallback {

        /**
         * Run animation based on the frame time.
         *
         * @param frameTime The frame start time, in the {@link SystemClock#uptimeMillis()} time
         *                  base.
         */
        boolean doAnimationFrame(long frameTime);
    }

    /**
     * Default provider of timing pulse that uses Choreographer for frame callbacks.
     */
    static final class ChoreographerFrameProvider implements FrameProvider {
        private final Choreographer choreographer;

        private final Looper looper;

        ChoreographerFrameProvider() {
            choreographer = Choreographer.getInstance();
            looper = Looper.myLooper();
        }

        @Override
        public void postFrameCallback(Runnable runnable) {
            // The Choreographer frame time in nanoseconds is dropped; runFrame reads uptimeMillis
            // instead.
            choreographer.postFrameCallback(frameTimeNanos -> runnable.run());
        }

        @Override
        public boolean isCurrentThread() {
            // Compares against the thread that constructed this provider.
            return Thread.currentThread() == looper.getThread();
        }
    }

    /**
     * Registers a callback for the following frames; a positive delay postpones its first frame.
     */
    void addCallback(AnimationFrameCallback callback, long delay) {
        // An empty list means no frame is pending, so only the first callback restarts the loop.
        // Posting again would dispatch twice per frame.
        if (callbacks.size() == 0) {
            frameProvider.postFrameCallback(frameCallback);
            if (Build.VERSION.SDK_INT >= 33) {
                // Sampled on each restart, because the listener is stopped while idle and may have
                // missed changes.
                durationScale = ValueAnimator.getDurationScale();
                if (durationScaleController == null) {
                    durationScaleController = new DurationScaleListener();
                }
                durationScaleController.start();
            }
        }
        // Duplicates are ignored, but a positive delay below still resets an existing callback's
        // deadline.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (delay > 0) {
            // Stored as an absolute deadline. Added at 1000 ms with delay 50, it runs on the first
            // frame after 1050.
            callbackDelayTimes.put(callback, SystemClock.uptimeMillis() + delay);
        }
    }

    void removeCallback(AnimationFrameCallback callback) {
        // Drops any old deadline, so a later add with no delay is not held back.
        callbackDelayTimes.remove(callback);
        int id = callbacks.indexOf(callback);
        if (id >= 0) {
            // Nulled rather than removed, so a running doFrame loop keeps valid indices. Cleanup
            // happens after the frame.
            callbacks.set(id, null);
            needsCleanup = true;
        }
    }

    private boolean isCallbackReady(AnimationFrameCallback callback,
            long currentTime) {
        boolean isReady = false;
        Long delayTime = (Long) callbackDelayTimes.get(callback);
        // No entry means no delay. Otherwise the time must be strictly past the deadline, so a
        // frame exactly at it still waits.
        if (delayTime == null) {
            isReady = true;
        } else {
            // The callback is ready if the delayTime for that callback has passed. If so,
            // remove the callback from the delay list and return true.
            if (delayTime < currentTime) {
                callbackDelayTimes.remove(callback);
                isReady = true;
            }
        }
        return isReady;
    }

    void doFrame(long frameTime) {
        // currentTime holds the common time for all animations processed
        // during this frame.
        long currentTime = SystemClock.uptimeMillis();
        // size() is re-read on each pass, so callbacks added during dispatch run in this same
        // frame.
        for (int i = 0; i < callbacks.size(); ++i) {
            AnimationFrameCallback callback = (AnimationFrameCallback) callbacks.get(i);
            if (callback == null) {
                continue;
            }
            if (isCallbackReady(callback, currentTime)) {
                callback.doAnimationFrame(frameTime);
            }
        }
        cleanUpCallbacks();
    }

    /**
     * Starts and stops listening for animator duration scale changes.
     */
    public interface DurationScaleController {
        /**
         * Start listening to the duration scale callback.
         */
        boolean start();

        /**
         * Stop listening to the duration scale callback.
         */
        boolean stop();
    }

    /**
     * Implementation of DurationScaleController that listens to the ValueAnimator duration scale
     * on API level 33 or higher and stores changes in {@link #durationScale}.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public class DurationScaleListener implements DurationScaleController {
        ValueAnimator.DurationScaleChangeListener listener;

        public boolean stop() {
            // Clears the listener so that a later start registers again.
            boolean removed = ValueAnimator.unregisterDurationScaleChangeListener(listener);
            listener = null;
            return removed;
        }

        public boolean start() {
            if (listener == null) {
                DurationScaleListener self = this;
                listener = (float scale) -> {
                    // Updates only the owning handler, so each thread's handler tracks its own
                    // scale.
                    AnimationHandler handler = (AnimationHandler) self.getOuter();
                    handler.durationScale = scale;
                };
                return ValueAnimator.registerDurationScaleChangeListener(listener);
            }
            // Already listening: reports success without registering a second time.
            return true;
        }

        private AnimationHandler getOuter() {
            return AnimationHandler.this;
        }
    }

    /**
     * @return the global multiplier to be applied to all ValueAnimators' durations.
     */
    public float getDurationScale() {
        return durationScale;
    }

    /**
     * @return true if current thread has the same looper as the handler provider.
     * False otherwise.
     *
     */
    boolean isCurrentThread() {
        return frameProvider.isCurrentThread();
    }
}
