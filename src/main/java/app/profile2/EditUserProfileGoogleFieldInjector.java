/*
 * Sets an EditUserProfileGoogleActivity's authFlow field through one static method, storing the
 * given AuthFlow reference without checks, null included.
 */
package app.profile2;

import com.branotix.core.authentication.flow.AuthFlow;
import com.meltatra.longtunman.feature.editUserProfile.google.activity.EditUserProfileGoogleActivity;

public abstract class EditUserProfileGoogleFieldInjector {
    public static void injectAuthFlow(EditUserProfileGoogleActivity activity, AuthFlow authFlow) {
        activity.authFlow = authFlow;
    }
}
