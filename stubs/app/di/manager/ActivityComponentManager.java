// Stand-in for Hilt's dagger.hilt.android.internal.managers.FragmentComponentManager under another name:
// wrapInflater is createContextWrapper, unwrapActivity is findActivity.
package app.di.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class ActivityComponentManager extends FragmentComponentManager {
    public ActivityComponentManager(Fragment fragment) {
        super(fragment);
    }

    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }

    public static ContextWrapper wrapInflater(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }
}
