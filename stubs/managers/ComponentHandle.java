// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under another name:
// componentmanager.ComponentHandle with release, isAvailable, needsExtras, start handing on to clear, isInvalid and setExtras.
package managers;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ComponentHandle extends componentmanager.ComponentHandle {
    ComponentHandle(SavedStateHandleHolder holder) {
        super(holder);
    }

    public void release() {
        a();
    }

    public boolean isAvailable() {
        return b();
    }

    public boolean needsExtras() {
        return b();
    }

    public void start(CreationExtras extras) {
        c(extras);
    }
}
