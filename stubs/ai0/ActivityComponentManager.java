// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under the package ai0.
package ai0;

import android.app.Activity;

public class ActivityComponentManager implements ci0.GeneratedComponentManager {
    private final dagger.hilt.android.internal.managers.ActivityComponentManager manager;

    public ActivityComponentManager(Activity activity) {
        manager = new dagger.hilt.android.internal.managers.ActivityComponentManager(activity);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    public final SavedStateHandleHolder getSavedStateHandleHolder() {
        return new SavedStateHandleHolder(manager.getSavedStateHandleHolder());
    }
}
