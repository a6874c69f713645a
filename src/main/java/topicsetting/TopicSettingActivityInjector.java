package topicsetting;

import com.meltatra.longtunman.feature.topic.setting.activity.TopicSettingActivity;

public interface TopicSettingActivityInjector {

    /**
     * The injection call TopicSettingActivityBase makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectTopicSettingActivity(TopicSettingActivity topicSettingActivity);
}
