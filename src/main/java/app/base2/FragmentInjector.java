/*
 * Stores a LocationInfoProvider and an AppPreferences into a LocationFragment, one static method
 * each; they write different fields, so their order does not matter.
 */
package app.base2;

import app.prefs.AppPreferences;
import location.LocationInfoProvider;

public abstract class FragmentInjector {

    public static void injectSessionState(LocationFragment fragment, LocationInfoProvider locationInfoProvider) {
        fragment.locationInfoProvider = locationInfoProvider;
    }

    public static void injectDeviceState(LocationFragment fragment, AppPreferences appPreferences) {
        fragment.sharedPrefUtil = appPreferences;
    }

}
