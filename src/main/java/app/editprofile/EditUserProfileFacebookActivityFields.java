package app.editprofile;

import com.branotix.core.authentication.flow.AuthFlow;
import com.meltatra.longtunman.feature.editUserProfile.facebook.activity.EditUserProfileFacebookActivity;

// Assigns the injected auth flow to the activity.
public abstract class EditUserProfileFacebookActivityFields {
    /**
     * Assigns the field directly, so authFlow must stay accessible from this package.
     */
    public static void setAuthFlow(EditUserProfileFacebookActivity activity, AuthFlow flow) {
        activity.authFlow = flow;
    }
}
