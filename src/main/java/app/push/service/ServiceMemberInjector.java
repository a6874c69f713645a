/*
 * Static setters that each write one dependency straight into a field of
 * MyFirebaseMessagingService, with no checks, so a null argument is stored as it is. The method
 * names do not follow the parameter types, so choose a setter by the type it takes.
 */
package app.push.service;

import app.prefs.AppPreferences;

import app.analytics.EventTracker;

import notification.topics.TopicSubscriber;

import com.meltatra.longtunman.feature.service.firebase.MyFirebaseMessagingService;
import com.meltatra.longtunman.feature.service.firebase.SilentNotificationManager;

public abstract class ServiceMemberInjector {
    /**
     * Stores the EventTracker in externalAnalyticsUtil; the AppPreferences value is set through
     * setTracker instead.
     */
    public static void setPreferences(MyFirebaseMessagingService myFirebaseMessagingService, EventTracker eventTracker) {
        myFirebaseMessagingService.externalAnalyticsUtil = eventTracker;
    }

    /**
     * Stores the TopicSubscriber in notificationSettingManager.
     */
    public static void setPresenter(MyFirebaseMessagingService myFirebaseMessagingService, TopicSubscriber topicSubscriber) {
        myFirebaseMessagingService.notificationSettingManager = topicSubscriber;
    }

    public static void setTracker(MyFirebaseMessagingService myFirebaseMessagingService, AppPreferences appPreferences) {
        myFirebaseMessagingService.preferenceStore = appPreferences;
    }

    public static void setNotifier(MyFirebaseMessagingService myFirebaseMessagingService, SilentNotificationManager silentNotificationManager) {
        myFirebaseMessagingService.silentNotificationManager = silentNotificationManager;
    }
}
