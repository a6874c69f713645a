/*
 * Requests the notification runtime permission and reports a single granted flag to the supplied
 * callback. On API 33 and above the request goes through PermissionRequester, whose answer arrives
 * in onPermissionRequestResult. Below 33 the callback is answered at once with granted set to
 * true.
 */
package app.permission2

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import app.fragment2.StatCollectFragment
import app.permission3.PermissionRequester

class NotificationPermissionRequester(
    private val activity: ComponentActivity,
    private val callback: androidx.activity.result.ActivityResultCallback<PermissionRequest.Result>
   ) : PermissionRequest {

    /**
     * Empty below API 33. It must be declared before permissionHelper because property
     * initializers run in order and the helper receives this array.
     */
    private val requiredPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyArray()
        }

    private val fallbackListener: StatCollectFragment? = null

    private val permissionHelper = PermissionRequester(
        activity,
        requiredPermissions,
        ::onPermissionRequestResult
    )

    override fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionHelper.requestPermissions()
        } else {
            // No runtime notification permission exists below API 33
            callback.onActivityResult(PermissionRequest.Result(granted = true))
        }
    }

    fun onPermissionRequestResult(
            result: Map<String, PermissionRequester.PermissionState>?
    ) {
        // Counts as granted if any required permission maps to GRANTED; a null map or a missing
        // key counts as not granted. For example, POST_NOTIFICATIONS mapped to any other state
        // gives false.
        val isGranted = requiredPermissions.any { permission ->
            result?.get(permission) == PermissionRequester.PermissionState.GRANTED
        }

        callback.onActivityResult(PermissionRequest.Result(granted = isGranted))
    }
}
