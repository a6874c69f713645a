/*
 * Contract that injects dependencies into a given LocationSelectCategoryActivity.
 */
package app.locationcategory;

import com.meltatra.longtunman.feature.locationSelectCategory.activity.LocationSelectCategoryActivity;

public interface LocationSelectCategoryInjector {
    void inject(LocationSelectCategoryActivity activity);
}
