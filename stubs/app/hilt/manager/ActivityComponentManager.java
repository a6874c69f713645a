// Stand-in for Hilt's dagger.hilt.android.internal.managers.FragmentComponentManager, which the auth
// fragments' bases name ActivityComponentManager: wrapContext, wrapInflaterContext and createInflaterContext are
// createContextWrapper, getActivity is findActivity.
package app.hilt.manager;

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

    public static ContextWrapper createInflaterContext(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static Context getActivity(Context context) {
        return findActivity(context);
    }
}
