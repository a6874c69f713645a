/*
 * Holds a mutable static class name, identical to FeedHomeVmName's value.
 */
package app.feed8;

public abstract class FeedHomeVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl";
}
