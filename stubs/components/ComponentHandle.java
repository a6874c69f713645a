// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under another name:
// componentmanager.ComponentHandle with release, isReady, needsInject, initialize, inject handing on to clear, isInvalid and setExtras.
package components;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ComponentHandle extends componentmanager.ComponentHandle {
    ComponentHandle(SavedStateHandleHolder holder) {
        super(holder);
    }

    public void release() {
        a();
    }

    public boolean isReady() {
        return b();
    }

    public boolean needsInject() {
        return b();
    }

    public void initialize(CreationExtras extras) {
        c(extras);
    }

    public void inject(CreationExtras extras) {
        c(extras);
    }
}
