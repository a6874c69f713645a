package videoplayer;

import com.meltatra.longtunman.feature.video.fullscreen.activity.VideoActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface VideoInjector {
    void injectVideoActivity(VideoActivity target);
}
