// Stand-in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix under another name: hasHiltContext is
// isFragmentGetContextFixDisabled.
package app.contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextCheckUtil {
    public static boolean hasHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
