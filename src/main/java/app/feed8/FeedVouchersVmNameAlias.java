/*
 * Holds a mutable static class name, identical to FeedVouchersVmName's value.
 */
package app.feed8;

public abstract class FeedVouchersVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedVouchersViewModelImpl";
}
