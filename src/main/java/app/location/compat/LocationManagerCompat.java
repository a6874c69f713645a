package app.location.compat;

import android.location.LocationManager;
import android.os.Build;

import java.util.WeakHashMap;

/**
 * Helper for accessing features in {@link LocationManager}.
 */
public abstract class LocationManagerCompat {

    static final WeakHashMap
            locationManagers = new WeakHashMap();

    /**
     * Calls {@link LocationManager#isLocationEnabled()} on Android P and above.
     *
     * <p>Prior to Android P, calling this method will return true if either GPS_PROVIDER or
     * NETWORK_PROVIDER are enabled.
     */
    public static boolean isLocationEnabled(LocationManager locationManager) {
        // API 28 is Android P; older releases lack LocationManager.isLocationEnabled().
        if (Build.VERSION.SDK_INT >= 28) {
            return LocationManagerApi28.isLocationEnabled(locationManager);
        } else {
            // Network is checked first; GPS is queried only when network is disabled.
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    /**
     * A separate class keeps the API 28 call out of code loaded on older releases.
     */
    private abstract static class LocationManagerApi28 {

        static boolean isLocationEnabled(LocationManager locationManager) {
            return locationManager.isLocationEnabled();
        }
    }
}
