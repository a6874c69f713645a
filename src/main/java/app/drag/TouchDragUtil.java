/*
 * touchToDragView ignores its host argument and returns null for every caller.
 */
package app.drag;

import android.view.View;

public abstract class TouchDragUtil {
    public static View touchToDragView(TouchDragHost $this$touchToDragView) {
        return null;
    }
}
