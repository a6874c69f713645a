package a10;

import com.meltatra.longtunman.feature.podcast.createPodcast.activity.PodcastComposerActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface PodcastComposerInjector {
    void injectPodcastComposerActivity(PodcastComposerActivity target);
}
