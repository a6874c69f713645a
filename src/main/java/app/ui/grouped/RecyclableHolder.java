/*
 * Holder contract: selection state, its view, and a recycle callback.
 */
package app.ui.grouped;

import android.view.View;

public interface RecyclableHolder {
    void setSelected(boolean value);

    View getRecyclerView();

    void onViewRecycled();
}
