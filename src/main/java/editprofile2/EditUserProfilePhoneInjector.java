/*
 * Single-method callback that takes an EditUserProfilePhoneActivity through
 * injectEditUserProfilePhoneActivity.
 */
package editprofile2;

import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity;

public interface EditUserProfilePhoneInjector {
    void injectEditUserProfilePhoneActivity(EditUserProfilePhoneActivity activity);
}
