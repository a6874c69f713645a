// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under another name:
// componentmanager.ComponentHandle with release, isReady, initialize handing on to clear, isInvalid and setExtras.
package ai0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ComponentHandle extends componentmanager.ComponentHandle {
    ComponentHandle(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        super(holder);
    }

    public void release() {
        a();
    }

    public boolean isReady() {
        return b();
    }

    public void initialize(CreationExtras extras) {
        c(extras);
    }
}
