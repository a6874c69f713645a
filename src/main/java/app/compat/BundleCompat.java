/*
 * Reads Parcelable values from a Bundle with a type check. On SDK 34 and later it delegates to the
 * class-taking Bundle getters in the nested Api33Impl. Below that it falls back to the untyped
 * legacy getters.
 */
package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class BundleCompat {

    public static <T> T getParcelable(
            Bundle in, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api33Impl.getParcelable(in, key, clazz);
        } else {
            Parcelable item = in.getParcelable(key);
            // An absent key, or a stored value of another type, yields null here rather than a
            // ClassCastException.
            return clazz.isInstance(item) ? (T) item : null;
        }
    }

    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle in,
            String key, Class<? extends T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api33Impl.getParcelableArrayList(in, key, clazz);
        } else {
            // Below SDK 34 the element class goes unchecked, so the list comes back exactly as
            // stored.
            return in.getParcelableArrayList(key);
        }
    }

    abstract static class Api33Impl {

        static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelable(key, clazz);
        }

        static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle bundle,
                 String key, Class<? extends T> clazz) {
            return bundle.getParcelableArrayList(key, clazz);
        }
    }
}
