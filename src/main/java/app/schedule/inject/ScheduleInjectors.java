/*
 * Static setter that assigns a BditSeriesManager to the activity's bditSeriesManager field, with
 * no null check or other logic.
 */
package app.schedule.inject;

import com.meltatra.longtunman.feature.schedule.activity.ScheduleArticleActivity;
import com.meltatra.longtunman.manager.data.BditSeriesManager;

public abstract class ScheduleInjectors {
    public static void injectSeriesManager(ScheduleArticleActivity scheduleArticleActivity, BditSeriesManager bditSeriesManager) {
        scheduleArticleActivity.bditSeriesManager = bditSeriesManager;
    }
}
