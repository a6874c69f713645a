/*
 * Holds a mutable public static class name, equal to FeedInvestVmNameAlias's.
 */
package app.feed8;

public abstract class FeedInvestVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInvestViewModelImpl";
}
