package app.ui.grouped;

import app.brarenix.ViewRecycleListener;

public interface RecyclableHolder {
    void setSelected(boolean value);

    /**
     * RecyclerHelper.notifyRecycled calls onViewRecycled on the listener returned here.
     */
    ViewRecycleListener getRecyclerView();

    void onViewRecycled();
}
