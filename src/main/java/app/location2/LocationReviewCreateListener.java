/*
 * Single-method callback that is handed a LocationReviewCreateActivity instance.
 */
package app.location2;

import com.meltatra.longtunman.feature.locationReview.activity.LocationReviewCreateActivity;

public interface LocationReviewCreateListener {
    void onLocationReviewCreate(LocationReviewCreateActivity locationReviewCreateActivity);
}
