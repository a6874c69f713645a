/*
 * Reports whether the current user is unlocked. API 24 and later ask UserManager through
 * Api24Impl, while older devices are always treated as unlocked.
 */
package app.compat;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public abstract class UserManagerCompat {
    public static boolean isUserUnlocked(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Api24Impl.isUserUnlocked(context);
        } else {
            return true;
        }
    }

    abstract static class Api24Impl {

        static boolean isUserUnlocked(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
