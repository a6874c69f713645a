// Stand-in for Hilt's dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under another name:
// getFragmentFactory is getFragmentFactory.
package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryWrapper {
    public static ViewModelProvider.Factory getFragmentFactory(Fragment owner, ViewModelProvider.Factory delegate) {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(owner, delegate);
    }
}
