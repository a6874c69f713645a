// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under its obfuscated name:
// a is clear, b is isInvalid, c is setExtras.
package ai0;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public class g_2 {
    private final SavedStateHandleHolder holder;

    public g_2(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    public void a() {
        holder.clear();
    }

    public boolean b() {
        return holder.isInvalid();
    }

    public void c(CreationExtras extras) {
        holder.setExtras(extras);
    }
}
