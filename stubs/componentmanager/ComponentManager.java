// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under another name:
// getSavedStateHandleHolder hand on to getSavedStateHandleHolder and generatedComponent. The other packages'
// ComponentManager extend it.
package componentmanager;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class ComponentManager implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    protected final ActivityComponentManager manager;

    public ComponentManager(Activity activity) {
        manager = new ActivityComponentManager(activity);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    public final ComponentHandle getSavedStateHandleHolder() {
        return new ComponentHandle(manager.getSavedStateHandleHolder());
    }
}
