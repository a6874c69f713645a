/*
 * Supplies the root ViewGroup that ZoomTouchHandler adds its overlay views to.
 */
package app.zoom;

import android.view.ViewGroup;

public interface ViewGroupProvider {
    ViewGroup getRootView();
}
