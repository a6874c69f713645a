// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under another name:
// clear, isInvalid, setExtras hand on to clear, isInvalid and setExtras.
package componentmanager;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ComponentHandle extends ai0.g_2 {
    ComponentHandle(SavedStateHandleHolder holder) {
        super(holder);
    }

    public void clear() {
        a();
    }

    public boolean isInvalid() {
        return b();
    }

    public void setExtras(CreationExtras extras) {
        c(extras);
    }
}
