/*
 * Callback through which a component injects the PodcastComposerFragment in HiltPresenterFragment.
 */
package app.composer2;

public interface PresenterAttachListener {
    void onPresenterAttached(PodcastComposerFragment podcastComposerFragment);
}
