/*
 * Holds a mutable public static class name, equal to FeedPageFeedVmNameAlias's.
 */
package app.feed8;

public abstract class FeedPageFeedVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl";
}
