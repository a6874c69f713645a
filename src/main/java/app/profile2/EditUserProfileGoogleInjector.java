package app.profile2;

import com.meltatra.longtunman.feature.editUserProfile.google.activity.EditUserProfileGoogleActivity;

/**
 * Inject contract that takes the concrete EditUserProfileGoogleActivity, not a base type.
 */
public interface EditUserProfileGoogleInjector {

    /**
     * Inject Activity
     *
     * @param activity EditUserProfileGoogleActivity to inject
     */
    void inject(EditUserProfileGoogleActivity activity);

}
