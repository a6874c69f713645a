/*
 * Injection interface whose one method takes a PageProfileActivity.
 */
package app.profile.inject;

import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity;

public interface PageProfileInjector {
    void inject(PageProfileActivity activity);
}
