/*
 * Single-method callback that takes a PodcastActivity through injectPodcastActivity.
 */
package podcast2;

import com.meltatra.longtunman.feature.podcast.fullscreen.activity.PodcastActivity;

public interface PodcastActivityInjector {
    void injectPodcastActivity(PodcastActivity podcastActivity);
}
