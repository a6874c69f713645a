// Stand-in for Hilt's dagger.hilt.android.internal.managers.FragmentComponentManager under the package ai0.
package ai0;

import androidx.fragment.app.Fragment;

public class FragmentComponentManager extends dagger.hilt.android.internal.managers.FragmentComponentManager {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }
}
