/*
 * Callback through which a component injects the FeedFragment in HiltBaseFragment.
 */
package app.feed6;

public interface FragmentPresenterListener {
    void onPresenterReady(FeedFragment feedFragment);
}
