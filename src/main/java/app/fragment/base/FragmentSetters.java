/*
 * Static field injectors for MoreFragment: each method writes one dependency straight into a field
 * of the given fragment. The fields must be at least package-visible for these writes to compile.
 * Nothing checks for null or for a value that is already set, so a second call keeps the last
 * value.
 */
package app.fragment.base;

import com.branotix.core.authentication.BditAuthUtil;
import com.branotix.core.authentication.CurrentUserProvider;

import app.analytics.AnalyticsLogger;
import app.deeplink.DeepLinkRouter;
import app.feed.util.LoginRedirect;

public abstract class FragmentSetters {
    public static void setAuthUtil(MoreFragment instance, BditAuthUtil authUtil) {
        instance.bditAuthUtil = authUtil;
    }

    public static void setCurrentUserProvider(MoreFragment instance, CurrentUserProvider currentUserProvider) {
        instance.currentUserProvider = currentUserProvider;
    }

    /**
     * Stores the AnalyticsLogger in the analytics field.
     */
    public static void setRemoteConfig(MoreFragment instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    /**
     * Stores the DeepLinkRouter in the inAppLink field.
     */
    public static void setImageLoader(MoreFragment instance, DeepLinkRouter inAppLink) {
        instance.inAppLink = inAppLink;
    }

    /**
     * Stores the LoginRedirect in the modalDisplayUtil field.
     */
    public static void setDataStore(MoreFragment instance, LoginRedirect modalDisplayUtil) {
        instance.modalDisplayUtil = modalDisplayUtil;
    }

    public static void setWebViewHelper(MoreFragment instance, com.branotix.util.webview.AppUrlBuilder urlPaths) {
        instance.urlPaths = urlPaths;
    }
}
