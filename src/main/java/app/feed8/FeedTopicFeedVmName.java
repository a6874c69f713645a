/*
 * Holds a mutable public static class name, equal to FeedTopicFeedVmNameAlias's.
 */
package app.feed8;

public abstract class FeedTopicFeedVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl";
}
