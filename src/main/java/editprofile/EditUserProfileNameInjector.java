/*
 * Component contract that injects dependencies into an EditUserProfileNameActivity.
 */
package editprofile;

import com.meltatra.longtunman.feature.editUserProfile.name.EditUserProfileNameActivity;

public interface EditUserProfileNameInjector {
    void inject(EditUserProfileNameActivity activity);
}
