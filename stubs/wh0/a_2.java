// Stand-in for Hilt's dagger.hilt.android.flags.FragmentGetContextFix under its obfuscated name:
// a is isFragmentGetContextFixDisabled.
package wh0;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
