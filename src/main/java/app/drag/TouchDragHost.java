/*
 * Contract for a host that exposes its drag-handle view and is called when a drag starts and when
 * it ends.
 */
package app.drag;

import android.view.View;

public interface TouchDragHost {
    View getTouchToDragView();

    void onDragStart();

    void onDragEnd();
}
