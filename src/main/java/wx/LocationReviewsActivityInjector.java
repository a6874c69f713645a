package wx;

import com.meltatra.longtunman.feature.locationReviews.activity.LocationReviewsActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface LocationReviewsActivityInjector {
    void injectLocationReviewsActivity(LocationReviewsActivity target);
}
