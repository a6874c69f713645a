// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under another name:
// clear, isInvalid, setExtras hand on to clear, isInvalid and setExtras. The other packages' ComponentHandle extend it.
package componentmanager;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public class ComponentHandle extends ai0.g_2 {
    protected ComponentHandle(SavedStateHandleHolder holder) {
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
