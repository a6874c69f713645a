/*
 * Holds a mutable static class name, identical to FeedLocationDetailVmName's.
 */
package app.feed8;

public abstract class FeedLocationDetailVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedLocationDetailViewModelImpl";
}
