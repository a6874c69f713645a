/*
 * State contract driven by GroupSelectHelper. It stores a count and a current Disposable, and
 * supplies a default Disposable for restoring. It also receives onEmpty whenever an update finds
 * the count at zero or below.
 */
package app.groupselect;

import io.reactivex.rxjava3.disposables.Disposable;

import pm.ListGroupModel;

public interface GroupSelectState  {
    void setDisposable(Disposable disposable);

    Disposable getDisposable();

    Disposable getDefaultDisposable();

    int getCount();

    void setCount(int count);

    void setEnabled(boolean enabled);

    void onReset();

    void onEmpty();

    String getGroupId();

    interface GroupSelectListener {
        void onGroupChanged(String groupId, ListGroupModel section);
    }
}
