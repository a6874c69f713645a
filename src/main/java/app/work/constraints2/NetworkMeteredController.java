/*
 * Tracks work whose required network type is METERED, using the network-state tracker from
 * Trackers. From API 26, the work is constrained unless the network is both connected and metered.
 * Below that level, only connectivity is checked and a log line records the limitation.
 */
package app.work.constraints2;

import app.work.Logger;
import app.work.NetworkType;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import app.executor.ExecutorProvider;

import app.work.constraints.NetworkState;

import app.work.trackers.Trackers;

import app.work.model.WorkSpec;

public class NetworkMeteredController extends ConstraintController<NetworkState> {

    /**
     * Tag built by Logger.tagWithPrefix for the message logged below API 26.
     */
    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(@NonNull Context context, @NonNull ExecutorProvider taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean isTrackable(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstrained(@NonNull NetworkState state) {
        // Example: a connected unmetered network passes on API 25 but is constrained on API 30,
        // because isMetered is false.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().log(TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.isConnected();
        } else {
            return !state.isConnected() || !state.isMetered();
        }
    }
}
