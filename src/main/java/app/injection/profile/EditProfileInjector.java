/*
 * Declares one method that receives an EditUserProfileActivity and fills its dependencies.
 */
package app.injection.profile;

import com.meltatra.longtunman.feature.editUserProfile.activity.EditUserProfileActivity;

public interface EditProfileInjector {
    void injectEditProfile(EditUserProfileActivity editUserProfileActivity);
}
