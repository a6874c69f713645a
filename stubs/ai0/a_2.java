// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under its obfuscated name:
// I3 is generatedComponent, b is getSavedStateHandleHolder.
package ai0;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a_2 extends ActivityComponentManager implements ci0.b_2 {
    public a_2(Activity activity) {
        super(activity);
    }

    @Override
    public Object I3() {
        return super.generatedComponent();
    }

    @Override
    public Object generatedComponent() {
        return super.generatedComponent();
    }

    public g_2 b() {
        return new g_2(getSavedStateHandleHolder());
    }
}
