package seriesdetail;

import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SeriesDetailInjector {
    void inject(SeriesDetailActivity target);
}
