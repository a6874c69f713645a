/*
 * Static setters that copy eight injected dependencies into fields of a ComposerOptionsFragment,
 * one dependency per method. Each is a bare assignment with no null check and no call order, so
 * calling one twice just overwrites the field. Which field receives each value is set by the code,
 * not by matching type names.
 */
package app.composer.options;

import app.analytics2.LocationRepository;
import app.auth.flow.ErrorDispatcher;
import app.business.data.PageRepository;
import app.deeplink.DeepLinkRouter;
import app.feed.util.LoginRedirect;
import app.repository.AccountRepository;

import com.branotix.core.authentication.CurrentUserProvider;
import com.branotix.util.webview.AppUrlBuilder;

public abstract class ScreenFieldInjector {
    /**
     * The ErrorDispatcher is stored in the field named dataSource.
     */
    public static void injectFieldS(ComposerOptionsFragment composerOptionsFragment, ErrorDispatcher errorDispatcher) {
        composerOptionsFragment.dataSource = errorDispatcher;
    }

    /**
     * The DeepLinkRouter is stored in tracker.
     */
    public static void injectFieldP(ComposerOptionsFragment composerOptionsFragment, DeepLinkRouter deepLinkRouter) {
        composerOptionsFragment.tracker = deepLinkRouter;
    }

    public static void injectFieldR(ComposerOptionsFragment composerOptionsFragment, AppUrlBuilder appUrlBuilder) {
        composerOptionsFragment.webViewFactory = appUrlBuilder;
    }

    /**
     * The AccountRepository goes into pageRepository, while the PageRepository in injectFieldW
     * goes into pageUtil.
     */
    public static void injectFieldT(ComposerOptionsFragment composerOptionsFragment, AccountRepository accountRepository) {
        composerOptionsFragment.pageRepository = accountRepository;
    }

    public static void injectFieldV(ComposerOptionsFragment composerOptionsFragment, CurrentUserProvider currentUserProvider) {
        composerOptionsFragment.currentUserProvider = currentUserProvider;
    }

    public static void injectFieldX(ComposerOptionsFragment composerOptionsFragment, LocationRepository locationRepository) {
        composerOptionsFragment.locationManager = locationRepository;
    }

    /**
     * The LoginRedirect is stored in profileRepository.
     */
    public static void injectFieldQ(ComposerOptionsFragment composerOptionsFragment, LoginRedirect loginRedirect) {
        composerOptionsFragment.profileRepository = loginRedirect;
    }

    public static void injectFieldW(ComposerOptionsFragment composerOptionsFragment, PageRepository pageRepository) {
        composerOptionsFragment.pageUtil = pageRepository;
    }
}
