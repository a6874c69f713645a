package selectseries;

import com.meltatra.longtunman.feature.series.selectSeries.activity.SelectSeriesActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SelectSeriesInjector {
    void inject(SelectSeriesActivity target);
}
