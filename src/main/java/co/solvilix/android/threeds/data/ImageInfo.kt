package co.solvilix.android.threeds.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Support for Challenge UI images through various resolution.
 *
 * @property medium link to the different resolution of the image.
 * @property high link to the different resolution of the image.
 * @property extraHigh link to the different resolution of the image.
 */
@Parcelize
internal data class ImageInfo(val medium: String? = null, val high: String? = null, val extraHigh: String? = null) : Parcelable
