/*
 * Declares one inject operation that takes a ScheduleArticleActivity.
 */
package app.schedule.inject;

import com.meltatra.longtunman.feature.schedule.activity.ScheduleArticleActivity;

public interface ScheduleActivityInjector {
    void inject(ScheduleArticleActivity activity);
}
