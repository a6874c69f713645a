/*
 * Static helper that stores a CreateContentMenu in a PageProfileActivity's field named
 * viewModelFactory, assigned directly.
 */
package app.profile.inject;

import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity;

import app.create.menu.CreateContentMenu;

public abstract class PageProfileFieldInjector{

    public static void setProfileStore(PageProfileActivity target, CreateContentMenu menu) {
        target.viewModelFactory = menu;
    }
}
