package util

import android.os.Bundle
import android.os.Parcelable
import app.feed.util.ParcelableCompat

/**
 * The Parcelable stored under [key], read the way the running Android version allows; null when
 * the bundle or the key is absent.
 */
fun <T : Parcelable?> Bundle?.getParcelableCompat(key: String, clazz: Class<T>): T? =
    this?.let { ParcelableCompat.getParcelableCompat(it, key, clazz) }

/**
 * The Parcelable list stored under [key], read the way the running Android version allows; null
 * when the bundle or the key is absent.
 */
fun <T : Parcelable?> Bundle?.getParcelableArrayListCompat(key: String, clazz: Class<T>): ArrayList<T>? =
    this?.let { ParcelableCompat.getParcelableArrayListCompat(it, key, clazz) }
