/*
 * Holds a mutable public static class name, equal to FeedLocationDetailVmNameAlias's.
 */
package app.feed8;

public abstract class FeedLocationDetailVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedLocationDetailViewModelImpl";
}
