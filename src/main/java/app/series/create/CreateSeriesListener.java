/*
 * Single-method callback that is handed a CreateSeriesActivity instance.
 */
package app.series.create;

import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity;

public interface CreateSeriesListener {
    void onCreateSeries(CreateSeriesActivity createSeriesActivity);
}
