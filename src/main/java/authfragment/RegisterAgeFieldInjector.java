/*
 * Static setters that store an AlertFactory, an ErrorDispatcher and a NetworkConnectionAlert into
 * three fields of a RegisterAgeFragment. Each writes its own field directly, so order does not
 * matter and nulls are stored unchecked.
 */
package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.RegisterAgeFragment;

import app.auth.flow.ErrorDispatcher;
import network.NetworkConnectionAlert;
import app.ui.alert.AlertFactory;

public abstract class RegisterAgeFieldInjector {

    public static void injectAnalyticsTracker(RegisterAgeFragment registerAgeFragment, AlertFactory alertFactory) {
        registerAgeFragment.analyticsTracker = alertFactory;
    }

    public static void injectErrorDialog(RegisterAgeFragment registerAgeFragment, ErrorDispatcher errorDialog) {
        registerAgeFragment.bditErrorDialog = errorDialog;
    }

    public static void injectNetworkConnectionAlert(RegisterAgeFragment registerAgeFragment, NetworkConnectionAlert networkConnectionAlert) {
        registerAgeFragment.networkConnectionAlert = networkConnectionAlert;
    }
}
