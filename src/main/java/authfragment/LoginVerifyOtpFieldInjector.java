/*
 * Static setters that each copy one dependency into a field of a LoginVerifyOTPFragment, with no
 * null check and no required order, since each writes its own field.
 */
package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.LoginVerifyOTPFragment;

import app.analytics.AnalyticsLogger;
import app.auth.flow.ErrorDispatcher;
import app.ui.alert.AlertFactory;

/**
 * Abstract and holding only static methods, so it cannot be instantiated directly.
 */
public abstract class LoginVerifyOtpFieldInjector {

    public static void injectPreferences(LoginVerifyOTPFragment loginVerifyOTPFragment, AlertFactory alertFactory) {
        loginVerifyOTPFragment.preferences = alertFactory;
    }

    public static void injectErrorDialog(LoginVerifyOTPFragment loginVerifyOTPFragment, ErrorDispatcher errorDialog) {
        loginVerifyOTPFragment.bditErrorDialog = errorDialog;
    }

    public static void injectTracker(LoginVerifyOTPFragment loginVerifyOTPFragment, AnalyticsLogger analyticsLogger) {
        loginVerifyOTPFragment.tracker = analyticsLogger;
    }
}
