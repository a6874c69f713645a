package topicsettinginfo;

import com.meltatra.longtunman.feature.topic.settingInfo.activity.TopicSettingInfoActivity;

public interface TopicSettingInfoInjector {

    /**
     * The injection call TopicSettingInfoActivityBase makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectTopicSettingInfoActivity(TopicSettingInfoActivity topicSettingInfoActivity);
}
