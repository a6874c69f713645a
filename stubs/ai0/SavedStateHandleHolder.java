// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under the package ai0.
package ai0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHandleHolder extends g_2 {
    SavedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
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
