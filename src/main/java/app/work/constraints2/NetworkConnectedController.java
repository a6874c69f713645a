/*
 * Tracks work whose required network type is CONNECTED, using the network-state tracker from
 * Trackers. A state constrains the work when the device is not connected, and from API 26 also
 * when the connection is not validated.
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

public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(@NonNull Context context, @NonNull ExecutorProvider taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean isTrackable(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isConstrained(@NonNull NetworkState state) {
        // Example: a connected but unvalidated network is constrained on API 28 but passes on API
        // 24, where only connectivity counts.
        if (Build.VERSION.SDK_INT >= 26) {
            return !state.isConnected() || !state.isValidated();
        } else {
            return !state.isConnected();
        }
    }
}
