/*
 * Holds a mutable static class name, identical to FeedUserFeedVmName's value.
 */
package app.feed8;

public abstract class FeedUserFeedVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl";
}
