/*
 * Holds a mutable static class name, identical to FeedPageFeedVmName's value.
 */
package app.feed8;

public abstract class FeedPageFeedVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl";
}
