/*
 * Each call returns new layout params, with -1 meaning MATCH_PARENT and -2 meaning WRAP_CONTENT.
 */
package app.ui.grouped;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class LayoutParamsFactory {
    public static final LinearLayout.LayoutParams matchParentWeighted() {
        // Zero width and full height; no weight is set here.
        return new LinearLayout.LayoutParams(0, -1);
    }

    public static final LinearLayout.LayoutParams wrapContentParams() {
        return new LinearLayout.LayoutParams(-2, -2);
    }

    public static final ViewGroup.LayoutParams matchWidthParams() {
        return new ViewGroup.LayoutParams(-1, -2);
    }
}
