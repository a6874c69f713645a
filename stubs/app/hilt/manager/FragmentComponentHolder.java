// Stand-in for Hilt's dagger.hilt.android.internal.managers.FragmentComponentManager under another name:
// wrapInflaterContext is createContextWrapper.
package app.hilt.manager;

import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class FragmentComponentHolder extends FragmentComponentManager {
    public FragmentComponentHolder(Fragment fragment) {
        super(fragment);
    }

    public static ContextWrapper wrapInflaterContext(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }
}
