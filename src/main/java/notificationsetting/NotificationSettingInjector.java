/*
 * Component contract that injects dependencies into a NotificationSettingActivity.
 */
package notificationsetting;

import com.meltatra.longtunman.feature.notificationSetting.activity.NotificationSettingActivity;

public interface NotificationSettingInjector {
    void inject(NotificationSettingActivity instance);
}
