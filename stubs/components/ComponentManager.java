// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under another name:
// componentmanager.ComponentManager with createHandle and viewModelHolder handing on to getSavedStateHandleHolder.
package components;

import android.app.Activity;

public class ComponentManager extends componentmanager.ComponentManager {
    public ComponentManager(Activity activity) {
        super(activity);
    }

    public final ComponentHandle createHandle() {
        return new ComponentHandle(manager.getSavedStateHandleHolder());
    }

    public final ComponentHandle viewModelHolder() {
        return new ComponentHandle(manager.getSavedStateHandleHolder());
    }
}
