/*
 * Injection interface whose one method takes a UserProfileActivity.
 */
package app.profile.inject;

import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity;

public interface UserProfileInjector {
    void inject(UserProfileActivity activity);
}
