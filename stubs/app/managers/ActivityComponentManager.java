// Stand-in for Hilt's dagger.hilt.android.internal.managers.FragmentComponentManager under another name:
// wrapContext and wrapInflaterContext are createContextWrapper.
package app.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class ActivityComponentManager extends FragmentComponentManager {
    public ActivityComponentManager(Fragment fragment) {
        super(fragment);
    }

    public static ContextWrapper wrapContext(Context base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    public static ContextWrapper wrapInflaterContext(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }
}
