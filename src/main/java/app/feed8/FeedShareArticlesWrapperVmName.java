/*
 * Holds a mutable public static class name, equal to FeedShareArticlesWrapperVmNameAlias's.
 */
package app.feed8;

public abstract class FeedShareArticlesWrapperVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedShareArticlesWrapperViewModelImpl";
}
