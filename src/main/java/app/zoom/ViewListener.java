/*
 * Callback taking a View, fired by ZoomTouchHandler on a confirmed single tap.
 */
package app.zoom;

import android.view.View;

public interface ViewListener {
    void onViewAction(View view);
}
