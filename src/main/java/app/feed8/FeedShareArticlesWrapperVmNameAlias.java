/*
 * Holds a mutable static class name, identical to FeedShareArticlesWrapperVmName's.
 */
package app.feed8;

public abstract class FeedShareArticlesWrapperVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedShareArticlesWrapperViewModelImpl";
}
