// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under another name:
// clear, release, isInvalid, isAvailable, needsExtras, setExtras, start hand on to clear, isInvalid and setExtras.
package managers;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ComponentHandle extends ai0.g_2 {
    ComponentHandle(SavedStateHandleHolder holder) {
        super(holder);
    }

    public void clear() {
        a();
    }

    public void release() {
        a();
    }

    public boolean isInvalid() {
        return b();
    }

    public boolean isAvailable() {
        return b();
    }

    public boolean needsExtras() {
        return b();
    }

    public void setExtras(CreationExtras extras) {
        c(extras);
    }

    public void start(CreationExtras extras) {
        c(extras);
    }
}
