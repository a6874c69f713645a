/*
 * Supplies an activity window's decor view, cast to ViewGroup, as the root for ViewGroupProvider
 * users.
 */
package app.zoom;

import android.app.Activity;
import android.view.ViewGroup;

public class DecorViewHost implements ViewGroupProvider{
    private Activity activity;

    DecorViewHost(Activity activity) {
        this.activity = activity;
    }

    public ViewGroup getRootView() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
