/*
 * Holds a mutable static class name, identical to FeedPopularVmName's value.
 */
package app.feed8;

public abstract class FeedPopularVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl";
}
