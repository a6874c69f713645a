package editprofileprivate;

import com.meltatra.longtunman.feature.editUserProfile.privateInformation.EditUserProfilePrivateInformationActivity;

/** The injection call PrivateInformationEditUserProfileBaseActivity makes once its context is available. */
public interface EditUserProfilePrivateInformationInjector {
    void inject(EditUserProfilePrivateInformationActivity activity);
}
