/*
 * Declares the one injection call for an ActivityLogActivity.
 */
package app.activitylog2;

import com.meltatra.longtunman.feature.activityLog.activity.ActivityLogActivity;

public interface ActivityLogCallback {
    void injectActivityLogActivity(ActivityLogActivity activityLogActivity);
}
