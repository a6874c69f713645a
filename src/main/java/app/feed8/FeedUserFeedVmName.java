/*
 * Holds a mutable public static class name, equal to FeedUserFeedVmNameAlias's.
 */
package app.feed8;

public abstract class FeedUserFeedVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl";
}
