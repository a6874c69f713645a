// Stand-in for Hilt's dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under another name: wrap is
// getFragmentFactory.
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryWrapper {
    public static ViewModelProvider.Factory wrap(Fragment owner, ViewModelProvider.Factory delegate) {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(owner, delegate);
    }
}
