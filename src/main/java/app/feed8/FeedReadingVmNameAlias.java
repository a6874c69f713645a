/*
 * Holds a mutable static class name, identical to FeedReadingVmName's value.
 */
package app.feed8;

public abstract class FeedReadingVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedReadingVMImpl";
}
