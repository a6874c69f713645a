// Stand-in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix under another name: isContextReady is
// isFragmentGetContextFixDisabled.
package app.context;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextCheckUtil {
    public static boolean isContextReady(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
