/*
 * Static setters, one per dependency, that each assign their argument straight into one field of a
 * LoginPhoneFragment. No argument is checked, so a null is stored as given, and since every setter
 * writes a different field they can run in any order.
 */
package authfragment;

import com.meltatra.longtunman.feature.auth.fragment.LoginPhoneFragment;

import app.auth.flow.ErrorDispatcher;
import app.auth.flow.PhoneNumberUtils;
import app.deeplink.DeepLinkRouter;
import app.feed.util.LoginRedirect;
import app.ui.alert.AlertFactory;

import com.branotix.util.webview.AppUrlBuilder;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and is used only
 * through its static calls.
 */
public abstract class LoginPhoneFieldInjector {

    public static void injectTracker(LoginPhoneFragment loginPhoneFragment, AlertFactory alertFactory) {
        loginPhoneFragment.tracker = alertFactory;
    }

    public static void injectRegionRepository(LoginPhoneFragment loginPhoneFragment, ErrorDispatcher errorDialog) {
        loginPhoneFragment.regionRepository = errorDialog;
    }

    public static void injectInAppLink(LoginPhoneFragment loginPhoneFragment, DeepLinkRouter deepLinkRouter) {
        loginPhoneFragment.bditInAppLink = deepLinkRouter;
    }

    public static void injectUrlPaths(LoginPhoneFragment loginPhoneFragment, AppUrlBuilder appUrlBuilder) {
        loginPhoneFragment.bditUrlPaths = appUrlBuilder;
    }

    public static void injectDefaultRegion(LoginPhoneFragment loginPhoneFragment, PhoneNumberUtils.DefaultRegion defaultRegion) {
        loginPhoneFragment.defaultRegion = defaultRegion;
    }

    public static void injectModalDisplayUtil(LoginPhoneFragment loginPhoneFragment, LoginRedirect loginRedirect) {
        loginPhoneFragment.modalDisplayUtil = loginRedirect;
    }
}
