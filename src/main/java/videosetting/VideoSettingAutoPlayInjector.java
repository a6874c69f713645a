package videosetting;

import com.meltatra.longtunman.feature.video.setting.activity.VideoSettingAutoPlayActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface VideoSettingAutoPlayInjector {
    void injectVideoSettingAutoPlayActivity(VideoSettingAutoPlayActivity target);
}
