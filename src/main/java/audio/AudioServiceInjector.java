package audio;

import com.meltatra.longtunman.feature.service.audio.AudioService;

/**
 * What BaseAudioService casts the app's component to, to set AudioService's injected fields.
 */
public interface AudioServiceInjector {
    /**
     * Called at most once per service instance, from BaseAudioService.inject.
     */
    void inject(AudioService audioService);
}
