/*
 * Copies one dependency per call into a FeedDiscoverFragment field, replacing any earlier value,
 * with no checks on null. Each setter fills the field of its parameter: setTracker fills
 * abTestingManager, setRouter fills appExecutors, setPresenter fills errorDialog and setAnalytics
 * fills exploreMenusManager.
 */
package app.feed.discover;

import app.auth.flow.ErrorDispatcher;
import app.executor2.AppExecutors;
import app.data.remote.ABTestingRepositoryImpl;
import app.repository.ItemCacheRepository;

/**
 * Sets injected dependencies on FeedDiscoverFragment.
 */
public abstract class InjectionSetters {

    public static void setTracker(FeedDiscoverFragment fragment, ABTestingRepositoryImpl abTestingManager1) {
        fragment.abTestingManager = abTestingManager1;
    }

    public static void setRouter(FeedDiscoverFragment fragment, AppExecutors appExecutors1) {
        fragment.appExecutors = appExecutors1;
    }

    public static void setPresenter(FeedDiscoverFragment fragment, ErrorDispatcher errorDialog1) {
        fragment.errorDialog = errorDialog1;
    }

    public static void setAnalytics(FeedDiscoverFragment fragment, ItemCacheRepository exploreMenusManager1) {
        fragment.exploreMenusManager = exploreMenusManager1;
    }
}
