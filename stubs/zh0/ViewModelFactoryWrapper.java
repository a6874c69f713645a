// Stand-in for Hilt's dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under another name
// (wrap and getActivityFactory are getActivityFactory).
package zh0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryWrapper {
    public static ViewModelProvider.Factory wrap(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return wrap(activity, delegate);
    }
}
