/*
 * Abstract screen base that ties location permission handling to the lifecycle and sets the screen
 * name on resume. An AndroidLocationPermission helper is built with this instance and with
 * onLocationPermissionResult as its callback. A granted result calls fetchLocation(true), which
 * reads the last known location inside lifecycleScope and passes it to currentUserProvider. When
 * forced, it also closes options on an attached FeedFragment host. Each resume re-checks
 * authorization, and onAuthorizationChanged forwards the outcome to locationInfoProvider.
 */
package app.base2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.feed6.FeedFragment
import app.lifecycle.LifecycleChecks.isFragmentDetached
import kotlinx.coroutines.launch
import location.LocationInfoProvider
import app.location.AndroidLocationPermission
import app.prefs.AppPreferences
import app.screen2.ScreenNamed

abstract class LocationFragment : BaseActivity(), ScreenNamed,
    AndroidLocationPermission.LocationPermissionListener {
    lateinit var locationInfoProvider: LocationInfoProvider

    lateinit var sharedPrefUtil: AppPreferences
    private var hostFragment: Fragment? = null
    /**
     * Created while the instance is being constructed. The bound reference receives the permission
     * result.
     */
    private val locationHelper = AndroidLocationPermission(
        this, this, ::onLocationPermissionResult
    )

    /**
     * Only a granted result fetches a location; a denial does nothing here.
     */
    private fun onLocationPermissionResult(response: Boolean) {
        if (response) {
            fetchLocation(true)
        }
    }

    fun fetchLocation(forceUpdate: Boolean) {
        // Runs in lifecycleScope, so the coroutine is cancelled when the lifecycle is destroyed. A
        // null location ends it before the user location is updated.
        lifecycleScope.launch {
            val lastLocation = locationHelper.getLastKnownLocation(
                this@LocationFragment, bditAlertDialog, false
            ) ?: return@launch
            currentUserProvider.updateUserLocation(
                lastLocation.latitude, lastLocation.longitude
            )
            if (forceUpdate) {
                var fragment: Fragment? = hostFragment
                // A detached host counts as absent, and a host that is not a FeedFragment is
                // skipped by the safe cast.
                fragment = if (isFragmentDetached(fragment)) null else fragment
                if (fragment != null) {
                    (fragment as? FeedFragment)?.closeOptions()
                }
            }
        }
    }

    fun checkLocationPermission() {
        locationHelper.requestAccess(this, bditAlertDialog)
    }

    override fun onAuthorizationChanged(permissionResultType: LocationInfoProvider.PermissionResultType) {
        locationInfoProvider.updatePermissionResult(permissionResultType)
    }

    abstract override val screenName: String?

    fun interface PauseListener {
        fun onFragmentPause()
    }

    private var pauseListener: PauseListener? = null

    override fun onPause() {
        // The listener runs before super.onPause(), while the screen is still in its resumed
        // state.
        pauseListener?.onFragmentPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A null or blank name is skipped. Otherwise the name is set with force = true on every
        // resume.
        screenName?.let { screenName ->
            screenName.takeIf { it.isNotBlank() }?.let { actualName ->
                setScreenName(actualName, force = true)
            }
        }

        // Runs on each resume, after the screen name is handled.
        locationHelper.checkAuthorization(this)
    }

}
