/*
 * Static helper that writes the given AuthFlow straight into the activity's authFlow field, which
 * must be reachable from this package; a null argument is stored unchanged.
 */
package editprofile2;

import com.branotix.core.authentication.flow.AuthFlow;
import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity;

public abstract class EditUserProfilePhoneInjection {

    public static void setAuthFlow(EditUserProfilePhoneActivity editUserProfilePhoneActivity, AuthFlow authFlow) {
        editUserProfilePhoneActivity.authFlow = authFlow;
    }
}
