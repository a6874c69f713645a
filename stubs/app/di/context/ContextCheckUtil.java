// Stand-in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix under another name: isAvailable is
// isFragmentGetContextFixDisabled.
package app.di.context;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextCheckUtil {
    public static boolean isAvailable(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
