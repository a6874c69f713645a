/*
 * Holds a mutable static class name, identical to FeedArticlesWrapperVmName's.
 */
package app.feed8;

public abstract class FeedArticlesWrapperVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedArticlesWrapperViewModelImpl";
}
