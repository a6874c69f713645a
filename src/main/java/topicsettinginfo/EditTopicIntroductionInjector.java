package topicsettinginfo;

import com.meltatra.longtunman.feature.topic.settingInfo.activity.EditTopicIntroductionActivity;

public interface EditTopicIntroductionInjector {

    /**
     * The injection call EditTopicIntroductionActivityBase makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectEditTopicIntroductionActivity(EditTopicIntroductionActivity editTopicIntroductionActivity);
}
