/*
 * Holds a mutable public static class name, equal to FeedPopularVmNameAlias's.
 */
package app.feed8;

public abstract class FeedPopularVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl";
}
