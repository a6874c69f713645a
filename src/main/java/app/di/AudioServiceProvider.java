/*
 * Turns an AudioService2 into the AudioStateSource that dependents receive, via
 * AppModule.INSTANCE.provideAudioStateSource, with a null result rejected by checkNotNull as a
 * NullPointerException.
 */
package app.di;

import audio.AudioStateSource;
import com.meltatra.longtunman.feature.service.audio.AudioService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AudioServiceProvider implements Factory {
    public static AudioStateSource provide(AudioService2 audioService2) {
        return (AudioStateSource) Preconditions.checkNotNull(AppModule.INSTANCE.provideAudioStateSource(audioService2));
    }
}
