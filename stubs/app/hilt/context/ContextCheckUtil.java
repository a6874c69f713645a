// Stand-in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix under another name: check is
// isFragmentGetContextFixDisabled.
package app.hilt.context;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextCheckUtil {
    public static boolean check(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
