/*
 * Holds a mutable public static class name, equal to FeedQuestionVmNameAlias's.
 */
package app.feed8;

public abstract class FeedQuestionVmName {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionViewModelImpl";
}
