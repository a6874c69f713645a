/*
 * Tracks work that needs an unmetered network, using the network-state tracker from Trackers; a
 * state constrains the work when disconnected or metered, on every API level.
 */
package app.work.constraints2;

import app.work.NetworkType;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import app.executor.ExecutorProvider;

import app.work.constraints.NetworkState;

import app.work.trackers.Trackers;

import app.work.model.WorkSpec;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(@NonNull Context context, @NonNull ExecutorProvider taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean isTrackable(@NonNull WorkSpec workSpec) {
        // TEMPORARILY_UNMETERED work is tracked as well, but only from API 30; below that level
        // this controller ignores it.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType()
                == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    boolean isConstrained(@NonNull NetworkState state) {
        // Example: a connected metered network gives true and the work is constrained; a connected
        // unmetered network gives false.
        return !state.isConnected() || state.isMetered();
    }
}
