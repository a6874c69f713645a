/*
 * Turns the Android location permission state into a PermissionResultType and passes it to the
 * subclass's listener and callback. checkAuthorization works out the current state from coarse
 * location plus a stored "already requested" flag. onPermissionRequestResult maps the answer to a
 * permission request. Both go through the abstract getListener and getCallback, so the subclass
 * must have those ready before either method runs.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import location.LocationInfoProvider.PermissionResultType
import app.permission3.PermissionRequester.PermissionState
import app.prefs.AppPreferences

abstract class BaseLocationPermission {

    fun checkAuthorization(activity: Activity): PermissionResultType {
        var result: PermissionResultType
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            result = PermissionResultType.AUTHORIZED
        } else {
            // Coarse location decides the result: a permission never asked for, or a denial that the
            // system allows a rationale for, stays askable (NOT_DETERMINED), and any other denial is
            // RESTRICTED.
            if (!AppPreferences(activity).getLocationPermissionRequested() ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                result = PermissionResultType.NOT_DETERMINED
            } else {
                result = PermissionResultType.RESTRICTED
            }
        }
        // Every call notifies the listener, even when the state is unchanged, so callers that only
        // read the state still trigger listener updates.
        getListener().onAuthorizationChanged(result)
        return result
    }

    protected abstract fun getListener(): AndroidLocationPermission.LocationPermissionListener

    protected abstract fun getCallback(): ActivityResultCallback<Boolean>

    fun onPermissionRequestResult(result: Map<String, PermissionState>) {
        // A fine-location grant succeeds at once and reports AUTHORIZED to the listener.
        if (result[Manifest.permission.ACCESS_FINE_LOCATION] == PermissionState.GRANTED) {
            getListener().onAuthorizationChanged(PermissionResultType.AUTHORIZED)
            getCallback().onActivityResult(true)
            return
        }

        // Reached only when fine location was not granted, for example when the user allowed
        // approximate location only.
        when (result[Manifest.permission.ACCESS_COARSE_LOCATION]) {
            PermissionState.GRANTED -> {
                getListener().onAuthorizationChanged(PermissionResultType.AUTHORIZED)
                getCallback().onActivityResult(true)
            }
            PermissionState.NEVER_ASK_AGAIN -> {
                getListener().onAuthorizationChanged(PermissionResultType.RESTRICTED)
                getCallback().onActivityResult(false)
            }
            // Any denial maps to RESTRICTED here, even one that checkAuthorization would still
            // report as NOT_DETERMINED.
            PermissionState.DENIED -> {
                getListener().onAuthorizationChanged(PermissionResultType.RESTRICTED)
                getCallback().onActivityResult(false)
            }

            else -> {
                getCallback().onActivityResult(false)
            }
        }
    }
}
