/*
 * Assigns the given TopicSubscriber straight to the activity's notificationSettingManager field,
 * with no null check, replacing any earlier value.
 */
package notificationsetting;

import com.meltatra.longtunman.feature.notificationSetting.activity.NotificationSettingActivity;

import notification.topics.TopicSubscriber;

public abstract class NotificationSettingFieldInjector {
    public static void injectField(NotificationSettingActivity activity, TopicSubscriber value) {
        activity.notificationSettingManager = value;
    }
}
