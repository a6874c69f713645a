package app.work.constraints2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.work.model.WorkSpec;

import app.work.constraints.ConstraintListener;

import app.work.trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * A controller for a particular constraint that can be used to determine whether that particular
 * constraint has been met, based on the given input.
 *
 * @param <T> The type of data that this constraint depends on
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    /**
     * Ids accepted by isTrackable; the tracker listener is added while this is non-empty and
     * removed when it empties.
     */
    private final List<String> matchingWorkSpecIds = new ArrayList<>();
    private ConstraintTracker<T>  tracker;
    private ConstraintCallback<T> callback;
    /**
     * Null until the tracker reports; a null value is treated as constrained when notifying.
     */
    private       T        lastValue;

    ConstraintController(@NonNull ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }


    /**
     * Determine validity of the specified data.
     *
     * @param data The data to check for constraint status.
     * @return {@code true} if the constraint is not met; {@code false} otherwise.
     */
    abstract boolean isConstrained(@NonNull T data);

    /**
     * Determine if the supplied {@link WorkSpec} should be tracked.
     *
     * @param workSpec The {@link WorkSpec} that may be tracked.
     * @return {@code true} if the {@link WorkSpec} should be tracked.
     */
    abstract boolean isTrackable(@NonNull WorkSpec workSpec);

    @Override
    public void onConstraintChanged(@Nullable T value) {
        // Cached so a later callback or WorkSpec change can be evaluated without waiting for the
        // tracker.
        lastValue = value;
        notifyCallback(callback, value);
    }

    private void notifyCallback(@Nullable ConstraintCallback<T> callback, @Nullable T value) {
        if (!matchingWorkSpecIds.isEmpty() && callback != null) {
            // A null value counts as constrained, so tracked work waits until a real state
            // arrives.
            if (value == null || isConstrained(value)) {
                // Passes the live list, not a copy; a later setTrackedWorkSpecs clears and refills
                // it.
                callback.onConstrained(matchingWorkSpecIds);
            } else {
                callback.onUnconstrained(matchingWorkSpecIds);
            }
        }
    }

    /**
     * @param workSpecId The {@link WorkSpec} id
     * @return {@code true} if the last known value constrains the given {@link WorkSpec} and it is
     * tracked by this controller.
     */
    public boolean isWorkSpecConstrained(@NonNull String workSpecId) {
        // Unlike notifyCallback, a null lastValue reports not constrained here.
        return lastValue != null && isConstrained(lastValue)
                && matchingWorkSpecIds.contains(workSpecId);
    }

    /**
     * Sets the list of {@link WorkSpec}s that will be tracked by this controller.
     *
     * @param workSpecs A list of {@link WorkSpec}s that to tracked for constraints.
     */
    public void setTrackedWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        // Replaces the previous tracked set rather than adding to it.
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (isTrackable(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Gives newly tracked ids the cached state at once; does nothing when the set is empty.
        notifyCallback(callback, lastValue);
    }

    /**
     * Reset the constraint controller.
     */
    public void reset() {
        // Keeps lastValue and the callback; only the tracked ids and the listener go.
        if (!matchingWorkSpecIds.isEmpty()) {
            matchingWorkSpecIds.clear();
            tracker.removeListener(this);
        }
    }

    /**
     * Sets the callback to notify when {@link WorkSpec}s are constrained.
     *
     * @param callback A single callback.
     */
    public void setCallback(@Nullable ConstraintCallback<T> callback) {
        // Setting the same callback again is a no-op; a new one is told the current state
        // immediately.
        if (this.callback != callback) {
            this.callback = callback;
            notifyCallback(callback, lastValue);
        }
    }

    /**
     * Callback to notify listeners about state of constraint encapsulated in this controller.
     */
    public interface ConstraintCallback<T> {

        /**
         * Notifies about constrained {@link WorkSpec}s.
         *
         * @param workSpecs A list of constrained {@link WorkSpec}s.
         */
        void onConstrained(@NonNull List<String> workSpecs);

        /**
         * Notifies about unconstrained {@link WorkSpec}s.
         *
         * @param workSpecs A list of unconstrained {@link WorkSpec}s.
         */
        void onUnconstrained(@NonNull List<String> workSpecs);
    }
}
