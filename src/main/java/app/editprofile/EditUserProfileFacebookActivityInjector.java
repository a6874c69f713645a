/*
 * Lets a component inject dependencies into the Facebook profile-editing activity.
 */
package app.editprofile;

import com.meltatra.longtunman.feature.editUserProfile.facebook.activity.EditUserProfileFacebookActivity;

public interface EditUserProfileFacebookActivityInjector {
    void injectActivity(EditUserProfileFacebookActivity activity);
}
