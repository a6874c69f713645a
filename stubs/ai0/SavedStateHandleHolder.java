// Stand-in for Hilt's dagger.hilt.android.internal.managers.SavedStateHandleHolder under the package ai0:
// componentmanager.ComponentHandle (clear, isInvalid, setExtras).
package ai0;

public final class SavedStateHandleHolder extends componentmanager.ComponentHandle {
    SavedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        super(holder);
    }
}
