package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Holds the latest location permission result the screens report; before any, a permission that
 * is already granted counts as authorized.
 */
class LocationInfoSource(context: Context) : LocationInfoProvider {

    @Volatile
    override var locationPermission: LocationInfoProvider.PermissionResultType? =
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            LocationInfoProvider.PermissionResultType.AUTHORIZED
        } else {
            null
        }
        private set

    override fun updatePermissionResult(permissionResultType: LocationInfoProvider.PermissionResultType) {
        locationPermission = permissionResultType
    }
}
