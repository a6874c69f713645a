/*
 * Holds a mutable static class name, identical to FeedQuestionVmName's value.
 */
package app.feed8;

public abstract class FeedQuestionVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionViewModelImpl";
}
