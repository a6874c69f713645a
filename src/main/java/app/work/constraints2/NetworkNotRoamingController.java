/*
 * Tracks work whose required network type is NOT_ROAMING, using the network-state tracker from
 * Trackers. From API 24, the work is constrained when the device is disconnected or roaming. Below
 * that level, roaming is ignored, only connectivity is checked, and a log line records the
 * limitation.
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

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    /**
     * Tag built by Logger.tagWithPrefix for the message logged below API 24.
     */
    private static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(@NonNull Context context, @NonNull ExecutorProvider taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean isTrackable(
            @NonNull
                    WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    boolean isConstrained(
            @NonNull
                    NetworkState state) {
        // Example: a connected network that is roaming passes on API 23 but is constrained on API
        // 24 and later.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().log(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.isConnected();
        } else {
            return !state.isConnected() || state.isRoaming();
        }
    }
}
