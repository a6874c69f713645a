// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under its obfuscated name:
// b is getSavedStateHandleHolder.
package ai0;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public g_2 b() {
        return new g_2(getSavedStateHandleHolder());
    }
}
