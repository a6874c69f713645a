// Stand-in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix under another name: hasParent is
// isFragmentGetContextFixDisabled.
package app.util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextCheckUtil {
    public static boolean hasParent(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
