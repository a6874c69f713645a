/*
 * Holds a mutable public static class name, equal to FeedArticlesWrapperVmNameAlias's.
 */
package app.feed8;

public abstract class FeedArticlesWrapperVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedArticlesWrapperViewModelImpl";
}
