package app.groupselect;

import ii0.b_2;

import app.menu.MenuSection;

/**
 * State read and changed by GroupSelectHelper, which keeps the count at zero or above.
 */
public interface GroupSelectState  {
    void setDisposable(b_2 disposable);

    b_2 getDisposable();

    b_2 getDefaultDisposable();

    int getCount();

    void setCount(int count);

    void setEnabled(boolean enabled);

    void onReset();

    void onEmpty();

    String getGroupId();

    interface GroupSelectListener {
        void onGroupChanged(String groupId, MenuSection section);
    }
}
