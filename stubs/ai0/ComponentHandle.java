// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under another name.
package ai0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ComponentHandle extends g_2 {
    ComponentHandle(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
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
