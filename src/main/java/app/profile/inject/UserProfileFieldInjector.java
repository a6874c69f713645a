/*
 * Static helpers that assign injected values to two BaseUserProfileActivity fields. An
 * AccountHideMenuProvider goes into accountOptionsDialog and a TimeMachineRepository into
 * timeMachineClient.
 */
package app.profile.inject;

import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity;

import app.menu.AccountHideMenuProvider;
import timemachine2.TimeMachineRepository;

public abstract class UserProfileFieldInjector{

    public static void setPrimaryStore(BaseUserProfileActivity target, AccountHideMenuProvider menu) {
        // Each setter writes one field independently, so they may be called in either order.
        target.accountOptionsDialog = menu;
    }

    public static void setSecondaryStore(BaseUserProfileActivity target, TimeMachineRepository timeMachineRepository) {
        target.timeMachineClient = timeMachineRepository;
    }
}
