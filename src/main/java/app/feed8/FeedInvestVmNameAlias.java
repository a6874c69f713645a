/*
 * Holds a mutable static class name, identical to FeedInvestVmName's value.
 */
package app.feed8;

public abstract class FeedInvestVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInvestViewModelImpl";
}
