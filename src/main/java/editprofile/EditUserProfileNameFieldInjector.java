/*
 * Assigns the given RemoteConfigRepository straight to the activity's appConfigProvider field,
 * with no null check, replacing any earlier value.
 */
package editprofile;

import com.meltatra.longtunman.feature.editUserProfile.name.EditUserProfileNameActivity;

import app.config5.RemoteConfigRepository;

public abstract class EditUserProfileNameFieldInjector {
    public static void injectField(EditUserProfileNameActivity activity, RemoteConfigRepository value) {
        activity.appConfigProvider = value;
    }
}
