/*
 * Holds a mutable static class name, identical to FeedTopicFeedVmName's value.
 */
package app.feed8;

public abstract class FeedTopicFeedVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl";
}
