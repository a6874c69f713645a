package app.base.fragment;

/**
 * What InjectedFragment casts the app's component to, to set the similar-questions list's
 * injected fields.
 */
public interface SimilarSearchInjector {
    void inject(SimilarSearchFragment fragment);
}
