// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under another name.
package ai0;

import android.app.Activity;

public class ComponentManager implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private final dagger.hilt.android.internal.managers.ActivityComponentManager manager;

    public ComponentManager(Activity activity) {
        manager = new dagger.hilt.android.internal.managers.ActivityComponentManager(activity);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    public final ComponentHandle getComponentHandle() {
        return new ComponentHandle(manager.getSavedStateHandleHolder());
    }

    public final ComponentHandle createHandle() {
        return getComponentHandle();
    }
}
