package app.zoom;

import android.view.View;

/**
 * Both callbacks receive the original target view, not the zoomed copy.
 */
public interface ZoomCallbacks {
    /**
     * Callback indicating the zoomed copy has been released and removed
     */
    void onZoomEnd( View view);

    /**
     * Callback indicating the zoomed copy of the view is shown
     */
    void onZoomStart( View view);
}
