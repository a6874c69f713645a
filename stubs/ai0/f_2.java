// Stand-in for Hilt's dagger.hilt.android.internal.managers.FragmentComponentManager under its obfuscated name:
// I3 is generatedComponent, b and c are createContextWrapper, d is findActivity.
package ai0;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class f_2 extends FragmentComponentManager implements ci0.b_2 {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Object I3() {
        return super.generatedComponent();
    }

    @Override
    public Object generatedComponent() {
        return super.generatedComponent();
    }

    public static ContextWrapper b(Context base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    public static ContextWrapper c(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static Context d(Context context) {
        return findActivity(context);
    }
}
