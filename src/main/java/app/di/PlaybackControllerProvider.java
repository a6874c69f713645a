/*
 * Exposes the VideoPlayerManager as a PlaybackController via AppModule.INSTANCE.bindVideoManager,
 * casting the result, which checkNotNull turns into a NullPointerException when null.
 */
package app.di;

import playback.stats.PlaybackController;
import playback.stats.VideoPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlaybackControllerProvider implements Factory {
    public static PlaybackController provide(VideoPlayerManager videoPlayerManager) {
        return (PlaybackController) Preconditions.checkNotNull(AppModule.INSTANCE.bindVideoManager(videoPlayerManager));
    }
}
