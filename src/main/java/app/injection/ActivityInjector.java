/*
 * Injection contract that HiltBaseFragment casts its generated component to, for
 * FeedQuestionFragment.
 */
package app.injection;

public interface ActivityInjector {
    void inject(FeedQuestionFragment fragment);
}
