/*
 * Tracks whether work spec ids satisfy seven device constraints, using one controller per
 * constraint. Controllers report through this object's callback. onConstrained passes ids straight
 * to the listener. onUnconstrained first keeps only the ids that every controller now allows. A
 * single lock guards all callbacks, queries and updates.
 */
package app.work.constraints;

import app.work.logging.Logger;

import android.content.Context;

import app.work.constraints2.BatteryLowController;
import app.work.constraints2.ChargingController;
import app.work.constraints2.ConstraintController;
import app.work.constraints2.NetworkConnectedController;
import app.work.constraints2.NetworkMeteredController;
import app.work.constraints2.NetworkNotRoamingController;
import app.work.constraints2.NetworkUnmeteredController;
import app.work.constraints2.StorageLowController;

import app.executor.ExecutorProvider;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsTracker implements ConstraintController.ConstraintCallback {
    private static final String TAG = Logger.tagFor("WorkConstraintsTracker");
    private final ConstraintListener listener;
    private final ConstraintController[] constraintControllers;
    private final Object lock;

    public WorkConstraintsTracker(Context context, ExecutorProvider taskExecutor, ConstraintListener listener) {
        // Controllers receive the application context rather than the context passed in.
        context = context.getApplicationContext();
        this.listener = listener;
        // Array order fixes the order of checks: battery, charging, storage, then four network
        // controllers. The first controller that blocks decides what gets logged.
        this.constraintControllers = new ConstraintController[]{new BatteryLowController(context, taskExecutor),
                new ChargingController(context, taskExecutor),
                new StorageLowController(context, taskExecutor),
                new NetworkConnectedController(context, taskExecutor),
                new NetworkUnmeteredController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new NetworkMeteredController(context, taskExecutor)};
        this.lock = new Object();
    }

    @Override
    public void onConstrained(List workSpecIds) {
        // The Java monitor is reentrant, so a callback that arrives while this thread already
        // holds the lock does not deadlock.
        synchronized (lock) {
            if (listener != null) {
                listener.onConstrained(workSpecIds);
            }
        }
    }

    @Override
    public void onUnconstrained(List workSpecIds) {
        synchronized (lock) {
            // Example: ids [a, b], where the charging controller still constrains b, passes [a] to
            // the listener. An empty input passes an empty list.
            List<String> constraintsMet = new ArrayList<>();
            for(String workSpecId : (List<String>)workSpecIds) {
                // Each id is re-checked against all seven controllers, because one controller
                // clearing an id does not mean the others have.
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().log(TAG, String.format("Constraints met for %s", workSpecId));
                    constraintsMet.add(workSpecId);
                }
            }
            // With a null listener, the ids are still checked and logged, but nobody is notified.
            if (listener != null) {
                listener.onUnconstrained(constraintsMet);
            }
        }
    }

    /**
     * Returns false at the first controller that constrains the id and true only when none does.
     * This is safe to call from onUnconstrained because the lock is reentrant.
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                if (controller.isConstrained(workSpecId)) {
                    Logger.get().log(
                            TAG,
                            String.format(
                                    "Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceAll(Iterable workSpecIds) {
        synchronized (lock) {
            for (ConstraintController constraintController : constraintControllers) {
                // Callbacks are detached first, so no controller reports back while the tracked
                // ids are only partly replaced.
                constraintController.setCallback(null);
            }
            for (ConstraintController constraintController : constraintControllers) {
                constraintController.setTrackedWorkSpecs(workSpecIds);
            }
            for (ConstraintController constraintController : constraintControllers) {
                // Callbacks are re-attached only after every controller holds the new ids.
                constraintController.setCallback(this);
            }
        }
    }


    /**
     * Calls reset on each controller while holding the lock, so it cannot interleave with
     * replaceAll or a callback.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController constraintController : constraintControllers) {
                constraintController.reset();
            }
        }
    }
}
