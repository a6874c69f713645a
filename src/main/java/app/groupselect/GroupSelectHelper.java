/*
 * Keeps a GroupSelectState's count and Disposable consistent. adjustCount moves the count by one
 * and then runs updateState. updateState installs the default Disposable when a positive count has
 * none or a disposed one, and calls onEmpty when the count is zero or below.
 */
package app.groupselect;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class GroupSelectHelper {
    public static void adjustCount(GroupSelectState state, boolean increment) {
        if (increment) {
            state.setCount(state.getCount() + 1);
        } else if (state.getCount() > 0) {
            state.setCount(state.getCount() - 1);
        } else {
            state.setCount(0);
        }
        updateState(state);
    }

    public static void refreshState(GroupSelectState state) {
        updateState(state);
    }

    public static void clearSelection(GroupSelectState state) {
        // The old subscription is disposed before it is dropped so it stops. A later updateState
        // with a positive count installs the default again.
        Disposable existing = state.getDisposable();
        if (existing != null) existing.dispose();
        state.setDisposable(null);
    }

    public static void updateState(GroupSelectState state) {
        if (state.getCount() > 0) {
            if (state.getDisposable() == null) {
                resetToDefault(state);
                return;
            } else {
                Disposable disposable = state.getDisposable();
                if (disposable != null && disposable.isDisposed()) {
                    resetToDefault(state);
                    return;
                }
            }
        }
        if (state.getCount() <= 0) {
            state.onEmpty();
        }
    }

    public static void resetToDefault(GroupSelectState state) {
        state.setDisposable(state.getDefaultDisposable());
    }
}
