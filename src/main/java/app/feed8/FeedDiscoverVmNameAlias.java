/*
 * Holds a mutable static class name, identical to FeedDiscoverVmName's value.
 */
package app.feed8;

public abstract class FeedDiscoverVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedDiscoverViewModelImpl";
}
