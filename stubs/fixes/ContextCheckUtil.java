// Stand-in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix under another name: shouldKeepContext is
// isFragmentGetContextFixDisabled.
package fixes;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextCheckUtil {
    public static boolean shouldKeepContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
