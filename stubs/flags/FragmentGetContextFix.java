// Stand-in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix under the package flags.
package flags;

import android.content.Context;

public final class FragmentGetContextFix {
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
