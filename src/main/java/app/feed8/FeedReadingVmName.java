/*
 * Holds a mutable public static class name, equal to FeedReadingVmNameAlias's.
 */
package app.feed8;

public abstract class FeedReadingVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedReadingVMImpl";
}
