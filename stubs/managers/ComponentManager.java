// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under another name:
// componentmanager.ComponentManager with getComponentHandle, getHandle, getSavedStateHolder, getComponent handing on to
// getSavedStateHandleHolder and generatedComponent.
package managers;

import android.app.Activity;

public class ComponentManager extends componentmanager.ComponentManager {
    public ComponentManager(Activity activity) {
        super(activity);
    }

    public final ComponentHandle getComponentHandle() {
        return new ComponentHandle(manager.getSavedStateHandleHolder());
    }

    public final ComponentHandle getHandle() {
        return new ComponentHandle(manager.getSavedStateHandleHolder());
    }

    public final ComponentHandle getSavedStateHolder() {
        return new ComponentHandle(manager.getSavedStateHandleHolder());
    }

    public final Object getComponent() {
        return manager.generatedComponent();
    }
}
