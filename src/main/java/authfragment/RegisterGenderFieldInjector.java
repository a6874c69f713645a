/*
 * Static setters that write three dependencies into a RegisterGenderFragment, each into its own
 * field with no null check, so call order has no effect.
 */
package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.RegisterGenderFragment;

import app.auth.flow.ErrorDispatcher;
import network.NetworkConnectionAlert;
import app.ui.alert.AlertFactory;

/**
 * Abstract with only static methods, so it is used without creating instances.
 */
public abstract class RegisterGenderFieldInjector {

    public static void injectAnalyticsTracker(RegisterGenderFragment registerGenderFragment, AlertFactory alertFactory) {
        registerGenderFragment.alertFactory = alertFactory;
    }

    public static void injectErrorDialog(RegisterGenderFragment registerGenderFragment, ErrorDispatcher errorDialog) {
        registerGenderFragment.bditErrorDialog = errorDialog;
    }

    public static void injectNetworkConnectionAlert(RegisterGenderFragment registerGenderFragment, NetworkConnectionAlert networkConnectionAlert) {
        registerGenderFragment.networkConnectionAlert = networkConnectionAlert;
    }
}
