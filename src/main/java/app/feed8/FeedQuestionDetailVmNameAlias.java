/*
 * Holds a mutable static class name, identical to FeedQuestionDetailVmNameA's.
 */
package app.feed8;

public abstract class FeedQuestionDetailVmNameAlias {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionDetailViewModelImpl";
}
