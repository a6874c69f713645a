/*
 * Holds a mutable public static class name, equal to FeedDiscoverVmNameAlias's.
 */
package app.feed8;

public abstract class FeedDiscoverVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedDiscoverViewModelImpl";
}
