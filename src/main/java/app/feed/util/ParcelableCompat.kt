/*
 * Reads Parcelables from an Intent or a Bundle. On API 33 (TIRAMISU) and above it uses the typed
 * getter that takes clazz. Below that it uses the deprecated untyped getter, which does not take
 * clazz.
 */
package app.feed.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Compat class for retrieving Parcelables from intent & bundle in different Android version
 */
internal object ParcelableCompat {
    /**
     * Returns the extra stored under key, or null when the intent has none.
     */
    @JvmStatic
    fun <T : Parcelable?> getParcelableExtraCompat(
        intent: Intent,
        key: String,
        clazz: Class<T>
    ): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            return intent.getParcelableExtra(key)
        }
    }

    /**
     * Returns the Parcelable stored under key, or null when the bundle has no entry for it.
     */
    @JvmStatic
    fun <T : Parcelable?> getParcelableCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<T>
    ): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            return bundle.getParcelable(key)
        }
    }

    /**
     * Returns the list stored under key, or null when none is stored. The typed overload is used
     * only on API 33 and above.
     */
    @JvmStatic
    fun <T : Parcelable?> getParcelableArrayListCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<T>
    ): ArrayList<T>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            return bundle.getParcelableArrayList(key)
        }
    }
}
