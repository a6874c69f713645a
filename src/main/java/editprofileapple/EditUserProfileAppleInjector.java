package editprofileapple;

import com.meltatra.longtunman.feature.editUserProfile.apple.activity.EditUserProfileAppleActivity;

/** The injection call AppleEditUserProfileBaseActivity makes once its context is available. */
public interface EditUserProfileAppleInjector {
    void inject(EditUserProfileAppleActivity activity);
}
