// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under another name:
// getComponentHandle, getHandle, getSavedStateHolder, getComponent hand on to getSavedStateHandleHolder and generatedComponent.
package managers;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class ComponentManager implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private final ActivityComponentManager manager;

    public ComponentManager(Activity activity) {
        manager = new ActivityComponentManager(activity);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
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
