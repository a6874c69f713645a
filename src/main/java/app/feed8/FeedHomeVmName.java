/*
 * Holds a mutable public static class name, equal to FeedHomeVmNameAlias's.
 */
package app.feed8;

public abstract class FeedHomeVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl";
}
