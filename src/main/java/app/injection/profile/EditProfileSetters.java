/*
 * Static setters that write dependencies straight into an EditUserProfileActivity's fields, one
 * field per setter.
 */
package app.injection.profile;

import com.branotix.core.authentication.BditAuthUtil;
import com.meltatra.longtunman.feature.editUserProfile.activity.EditUserProfileActivity;
import com.meltatra.longtunman.feature.service.audio.AudioService2;

public abstract class EditProfileSetters {
    /**
     * Replaces any audio service already held, and passing null stores null.
     */
    public static void setAudioService(EditUserProfileActivity editUserProfileActivity, AudioService2 audioService2) {
        editUserProfileActivity.audioService = audioService2;
    }
    /**
     * Follows the same pattern for the activity's bditAuthUtil field.
     */
    public static void setAuthUtil(EditUserProfileActivity editUserProfileActivity, BditAuthUtil bditAuthUtil) {
        editUserProfileActivity.bditAuthUtil = bditAuthUtil;
    }
}
