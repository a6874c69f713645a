/*
 * Describes preset photo constraints: output size bounds, an optional aspect ratio, and whether
 * cropping is required. Each subclass fixes these values or passes them into the sealed base, and
 * all subclasses are Parcelable.
 */
package com.meltatra.longtunman.util.photoSpec

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class PhotoSpec(
    val maxWidth: Int,
    val maxHeight: Int,
    val aspectRatioX: Int?,
    val aspectRatioY: Int?,
    val isRequiredCrop: Boolean,
) : Parcelable {

    /**
     * Parcelize writes only primary-constructor properties. The custom-prefixed fields therefore
     * carry the values, and the base fields are rebuilt from them on unparcelling.
     */
    @Parcelize
    class Custom(
        val customMaxWidth: Int,
        val customMaxHeight: Int,
        val customAspectRatioX: Int?,
        val customAspectRatioY: Int?,
        val customIsRequiredCrop: Boolean,
    ) : PhotoSpec(
        maxWidth = customMaxWidth,
        maxHeight = customMaxHeight,
        aspectRatioX = customAspectRatioX,
        aspectRatioY = customAspectRatioY,
        isRequiredCrop = customIsRequiredCrop,
    ), Parcelable

    /**
     * With no ratio, the crop window is unconstrained, and cropping is optional unless the caller
     * asks for it.
     */
    @Parcelize
    class Default(private val customIsRequiredCrop: Boolean = false) : PhotoSpec(
        maxWidth = 2000,
        maxHeight = 2000,
        aspectRatioX = null,
        aspectRatioY = null,
        isRequiredCrop = customIsRequiredCrop,
    ), Parcelable

    /**
     * A required 16:9 crop within 2000x2000, for example at most 2000x1125.
     */
    @Parcelize
    class Cover : PhotoSpec(
        maxWidth = 2000,
        maxHeight = 2000,
        aspectRatioX = 16,
        aspectRatioY = 9,
        isRequiredCrop = true,
    ), Parcelable

    /**
     * A required square crop, at most 2000x2000.
     */
    @Parcelize
    class Profile : PhotoSpec(
        maxWidth = 2000,
        maxHeight = 2000,
        aspectRatioX = 1,
        aspectRatioY = 1,
        isRequiredCrop = true,
    ), Parcelable
}
