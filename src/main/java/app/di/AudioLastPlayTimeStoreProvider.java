/*
 * Exposes an AudioPlayTimeStoreManager as the AudioLastPlayTimeStore type by passing it to
 * AppModule.INSTANCE.bindAudioLastPlayTimeStore; the non-null check means callers never receive
 * null from provide.
 */
package app.di;

import app.audio.AudioLastPlayTimeStore;
import app.audio.AudioPlayTimeStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AudioLastPlayTimeStoreProvider implements Factory {
    public static AudioLastPlayTimeStore provide(AudioPlayTimeStoreManager audioPlayTimeStoreManager) {
        return (AudioLastPlayTimeStore) Preconditions.checkNotNull(AppModule.INSTANCE.bindAudioLastPlayTimeStore(audioPlayTimeStoreManager));
    }
}
