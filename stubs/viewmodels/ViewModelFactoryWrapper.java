// Stand-in for Hilt's dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under another name: wrap is
// getActivityFactory.
package viewmodels;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryWrapper {
    public static ViewModelProvider.Factory wrap(ComponentActivity owner, ViewModelProvider.Factory delegate) {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(owner, delegate);
    }
}
