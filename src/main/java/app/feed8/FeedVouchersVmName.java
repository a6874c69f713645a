/*
 * Holds a mutable public static class name, equal to FeedVouchersVmNameAlias's.
 */
package app.feed8;

public abstract class FeedVouchersVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedVouchersViewModelImpl";
}
