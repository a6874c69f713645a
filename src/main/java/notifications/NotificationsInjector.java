package notifications;

import com.meltatra.longtunman.feature.notification.activity.NotificationsActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface NotificationsInjector {
    void inject(NotificationsActivity target);
}
