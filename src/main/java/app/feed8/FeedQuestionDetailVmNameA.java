/*
 * Holds a mutable public static class name, equal to FeedQuestionDetailVmNameAlias's.
 */
package app.feed8;

public abstract class FeedQuestionDetailVmNameA {
    public static String viewModelClass = "com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionDetailViewModelImpl";
}
