package util

import android.content.Intent
import android.os.Parcelable
import app.feed.util.ParcelableCompat

/**
 * The Parcelable extra stored under [key], read the way the running Android version allows; null
 * when the key is absent.
 */
fun <T : Parcelable?> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    ParcelableCompat.getParcelableExtraCompat(this, key, clazz)
