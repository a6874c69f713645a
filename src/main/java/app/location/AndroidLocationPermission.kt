/*
 * Drives the location permission flow and location lookups for one activity or fragment host. Each
 * constructor builds a PermissionRequester for fine and coarse location, whose answer goes to the
 * inherited onPermissionRequestResult. Each also registers a launcher that re-runs
 * checkAuthorization when the user returns from the app details screen, then reports true or false
 * to the callback. requestAccess uses checkAuthorization to choose between answering at once,
 * asking the system, or offering the settings screen. getLocation tries the fused provider's last
 * known location and falls back to a fresh balanced-power fix. It returns null when authorization,
 * the device location switch or the lookup fails.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.ui.alert.AlertFactory
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.meltatra.longtunman.R
import app.location.compat.LocationManagerCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import androidx.fragment.app.Fragment
import location.LocationInfoProvider.PermissionResultType
import app.permission3.PermissionRequester
import app.prefs.AppPreferences
import app.playservices.PlayServicesCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class AndroidLocationPermission : BaseLocationPermission {
    /**
     * Built in the constructor with the host and both location permissions; requestAccess uses it
     * only in the NOT_DETERMINED case.
     */
    private val permissionRequester: PermissionRequester
    /**
     * Launcher for the app details settings screen. Because it is registered in the constructor,
     * this object must be created before the host reaches STARTED, as registerForActivityResult
     * requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent>

    private val callback: ActivityResultCallback<Boolean>
    private val listener: LocationPermissionListener

    constructor(
        activity: ComponentActivity,
        listener: LocationPermissionListener,
        callback: ActivityResultCallback<Boolean>
    ) {
        this.permissionRequester = PermissionRequester(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            ::onPermissionRequestResult
        )

        this.permissionLauncher = activity.registerForActivityResult(
            StartActivityForResultContract()
        ) {
            // The ActivityResult itself is not read. The outcome comes from a fresh
            // checkAuthorization, so coming back from settings with coarse location now granted
            // reports true, and anything else reports false.
            notifyAuthorizationResult(this, activity, callback, it)
        }

        this.callback = callback
        this.listener = listener
    }

    constructor(
        fragment: Fragment,
        listener: LocationPermissionListener,
        callback: ActivityResultCallback<Boolean>
    ) {
        this.permissionRequester = PermissionRequester(
            fragment,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            ::onPermissionRequestResult
        )

        this.permissionLauncher = fragment.registerForActivityResult(
            StartActivityForResultContract()
        ) {
            // Same re-check as the activity constructor, but it goes through the fragment's
            // current activity.
            onFragmentPermissionResult(fragment, this, callback, it)
        }

        this.callback = callback
        this.listener = listener
    }

    override fun getCallback(): ActivityResultCallback<Boolean> {
        return callback
    }

    override fun getListener(): LocationPermissionListener {
        return listener
    }

    interface LocationPermissionListener {
        fun onAuthorizationChanged(result: PermissionResultType)
    }

    fun isPermissionGranted(): Boolean {
        return hasPermission()
    }

    /**
     * Maps checkAuthorization to a boolean: AUTHORIZED gives true, while NOT_DETERMINED and
     * RESTRICTED give false. checkAuthorization also notifies the listener, so the listener hears
     * the state before the callback does.
     */
    private fun notifyAuthorizationResult(
        f: AndroidLocationPermission,
        activity: ComponentActivity,
        callback: ActivityResultCallback<Boolean>,
        it: ActivityResult
    ) {
        when (f.checkAuthorization(activity)) {
            PermissionResultType.NOT_DETERMINED, PermissionResultType.RESTRICTED -> {
                callback.onActivityResult(false)
            }
            PermissionResultType.AUTHORIZED -> {
                callback.onActivityResult(true)
            }
        }
    }

    private fun onFragmentPermissionResult(
        fragment: Fragment,
        f: AndroidLocationPermission,
        callback: ActivityResultCallback<Boolean>,
        it: ActivityResult
    ) {
        // If the fragment is no longer attached, activity is null and neither the listener nor the
        // callback is called.
        fragment.activity?.let { activity ->
            when (f.checkAuthorization(activity)) {
                PermissionResultType.NOT_DETERMINED, PermissionResultType.RESTRICTED -> {
                    callback.onActivityResult(false)
                }
                PermissionResultType.AUTHORIZED -> {
                    callback.onActivityResult(true)
                }
            }
        }
    }

    suspend fun getLocation(
        activity: Activity,
        bditAlertDialog: AlertFactory,
        showEnableLocationDialog: Boolean,
    ): Location? {
        // The switch is checked here once, so the two lookups below are passed false and cannot
        // show the dialog a second time.
        if (!activity.isLocationEnabled()) {
            if (showEnableLocationDialog) {
                activity.showEnableLocationDialog(bditAlertDialog)
            }
            return null
        }

        // Use the cached location first and only request a fresh fix when there is none
        return getLastKnownLocation(activity, bditAlertDialog, false)
            ?: run {
                requestCurrentLocation(activity, bditAlertDialog, false)
            }
    }

    suspend fun getLastKnownLocation(
        activity: Activity,
        bditAlertDialog: AlertFactory,
        showEnableLocationDialog: Boolean,
    ): Location? {
        // Authorization looks only at coarse location and notifies the listener as a side effect,
        // so every lookup produces a listener call.
        if (checkAuthorization(activity) != PermissionResultType.AUTHORIZED) {
            return null
        }

        // hasPermission reads PlayServicesCache.isAvailable, so when that flag is false the fused
        // provider is never touched and null is returned.
        if (!hasPermission()) {
            return null
        }

        // Cancellation is rethrown; any other exception becomes null, so callers cannot tell a
        // failed lookup from a missing location.
        return try {
            if (activity.isLocationEnabled()) {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
                fusedLocationClient.lastLocation.await()
            } else {
                if (showEnableLocationDialog) {
                    activity.showEnableLocationDialog(bditAlertDialog)
                }
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun requestCurrentLocation(
        activity: Activity,
        bditAlertDialog: AlertFactory,
        showEnableLocationDialog: Boolean,
    ): Location? {
        if (checkAuthorization(activity) != PermissionResultType.AUTHORIZED) {
            return null
        }

        if (!hasPermission()) {
            return null
        }

        return try {
            if (activity.isLocationEnabled()) {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
                // Asks for one new fix at balanced power accuracy and passes no cancellation
                // token. Coroutine cancellation still surfaces as CancellationException from
                // await, which is rethrown below.
                val currentLocationTask = fusedLocationClient.getCurrentLocation(
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                    null,
                )
                currentLocationTask.await()
            } else {
                if (showEnableLocationDialog) {
                    activity.showEnableLocationDialog(bditAlertDialog)
                }
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * LocationManagerCompat reports the device-wide location switch, not the app's permission.
     */
    private fun Context.isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * Uses the same dialogKey "allow_location" as the RESTRICTED dialog in requestAccess. The
     * title is left empty and the text goes in the message.
     */
    private fun Activity.showEnableLocationDialog(
        bditAlertDialog: AlertFactory,
    ) {
        bditAlertDialog.decisionDialog(
            activity = this,
            dialogKey = "allow_location",
            title = "",
            message = getString(R.string.location_permission__allow_device_location_dialog_title),
            positiveButton = getString(R.string.location_permission__allow_location_dialog_confirm),
            onClickCancel = getString(R.string.location_permission__allow_location_dialog_cancel),
        )
            .setPositiveCallback { openLocationSettings() }
            .show()
    }

    /**
     * Started with startActivity rather than permissionLauncher, so nothing is reported back when
     * the user returns; the caller only sees the new state on its next lookup.
     */
    private fun Activity.openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        this.startActivity(intent)
    }

    /**
     * Returns PlayServicesCache.isAvailable; the Android permission state is checked separately by
     * checkAuthorization.
     */
    fun hasPermission(): Boolean {
        return PlayServicesCache.isAvailable
    }

    /**
     * Launched through permissionLauncher, so returning from the app details screen runs the
     * re-check registered in the constructor and reports the outcome to the callback.
     */
    private fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        permissionLauncher.launch(intent)
    }

    /**
     * Example: on first use the stored flag is unset, so the state is NOT_DETERMINED; the flag is
     * set and the system dialog is shown. If the user then denies permanently, rationale is false
     * and the flag is true, so the next call lands in RESTRICTED and offers app settings instead.
     */
    fun requestAccess(activity: Activity, bditAlertDialog: AlertFactory) {
        when (checkAuthorization(activity)) {
            PermissionResultType.AUTHORIZED -> {
                // Answers at once without prompting; checkAuthorization has already told the
                // listener AUTHORIZED.
                getCallback().onActivityResult(true)
            }

            PermissionResultType.NOT_DETERMINED -> {
                // Set before the request so that a later denial can be told apart from never
                // having asked. Without it, a permanent denial would stay NOT_DETERMINED and the
                // request would repeat while the system shows no dialog.
                AppPreferences(activity).setLocationPermissionRequested(true)
                permissionRequester.requestPermissions()
            }

            PermissionResultType.RESTRICTED -> {
                bditAlertDialog.decisionDialog(
                    activity = activity,
                    dialogKey = "allow_location",
                    title = activity.getString(R.string.location_permission__allow_location_dialog_title),
                    message = activity.getString(R.string.location_permission__allow_location_dialog_description),
                    positiveButton = activity.getString(R.string.location_permission__allow_location_dialog_confirm),
                    onClickCancel = activity.getString(R.string.location_permission__allow_location_dialog_cancel)
                ).setPositiveCallback { openAppSettings(activity) }
                    .show()
            }
        }
    }

    protected fun getPermissionRequester() = permissionRequester

    protected fun getPermissionLauncher() = permissionLauncher
}
