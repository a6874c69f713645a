/*
 * Static setters that write four dependencies, a RemoteConfigRepository, an AlertFactory, an
 * ErrorDispatcher and a NetworkConnectionAlert, into their own fields of a RegisterNameFragment.
 * No argument is checked, so nulls are stored as given, and since no two setters share a field
 * they can run in any order.
 */
package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.RegisterNameFragment;

import app.auth.flow.ErrorDispatcher;
import app.config5.RemoteConfigRepository;
import network.NetworkConnectionAlert;
import app.ui.alert.AlertFactory;

public abstract class RegisterNameFieldInjector {

    public static void injectAppConfigProvider(RegisterNameFragment registerNameFragment, RemoteConfigRepository remoteConfigRepository) {
        registerNameFragment.appConfigProvider = remoteConfigRepository;
    }

    public static void injectAnalytics(RegisterNameFragment registerNameFragment, AlertFactory alertFactory) {
        registerNameFragment.analytics = alertFactory;
    }

    public static void injectErrorDialog(RegisterNameFragment registerNameFragment, ErrorDispatcher errorDialog) {
        registerNameFragment.bditErrorDialog = errorDialog;
    }

    public static void injectNetworkConnectionAlert(RegisterNameFragment registerNameFragment, NetworkConnectionAlert networkConnectionAlert) {
        registerNameFragment.networkConnectionAlert = networkConnectionAlert;
    }
}
