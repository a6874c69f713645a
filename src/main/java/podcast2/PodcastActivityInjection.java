/*
 * Static setters that write straight into a PodcastActivity's fields: setPlaybackService stores
 * the AudioService2 in audioClient, and setPodcastSession stores the AudioPlayTimeStoreManager in
 * audioLastPlayTimeStore. Each call sets one field and leaves the other unchanged.
 */
package podcast2;

import com.meltatra.longtunman.feature.podcast.fullscreen.activity.PodcastActivity;
import com.meltatra.longtunman.feature.service.audio.AudioService2;

import app.audio.AudioPlayTimeStoreManager;

public abstract class PodcastActivityInjection {

    public static void setPlaybackService(PodcastActivity podcastActivity, AudioService2 audioService2) {
        podcastActivity.audioClient = audioService2;
    }

    public static void setPodcastSession(PodcastActivity podcastActivity, AudioPlayTimeStoreManager audioPlayTimeStoreManager) {
        podcastActivity.audioLastPlayTimeStore = audioPlayTimeStoreManager;
    }
}
