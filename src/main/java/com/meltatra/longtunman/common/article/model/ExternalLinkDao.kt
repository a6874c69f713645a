/*
 * Holds one external link's preview data (identifier, domain, title, optional description, URL,
 * medium-size photo and display mode) and an optional call-to-action caption. `fromData` builds it
 * from an `ExternalLink`. It moves between Android components as a `Parcelable`: `writeToParcel`
 * flattens the fields in a fixed order, and `ParcelCreator` reads them back in that same order, so
 * the two must change together. Moshi handles its JSON form through the matching adapter.
 */
package com.meltatra.longtunman.common.article.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.feed12.ExternalLink
import app.schema.PhotoDisplay
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalLinkDao(
    val cta: CtaCaptionEnum?,
    val externalLinkId: String,
    val urlDomainName: String,
    val urlTitle: String,
    val urlDescription: String?,
    val url: String,
    val photoSizeMInfo: PhotoInfo,
    val photoDisplayEnum: PhotoDisplay
) : Parcelable {

    class ParcelCreator: Parcelable.Creator<ExternalLinkDao> {
        override fun createFromParcel(parcel: Parcel): ExternalLinkDao {
            // Reads in the exact order `writeToParcel` wrote. A leading 0 means no caption. Each
            // `!!` throws if a required string comes back null. `valueOf` throws
            // `IllegalArgumentException` for a display name that no longer exists.
            return ExternalLinkDao(
                if (parcel.readInt() == 0) null else CtaCaptionEnum.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable(ExternalLinkDao::class.java.classLoader)!!,
                PhotoDisplay.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<out ExternalLinkDao?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The presence flag lets the reader know whether caption data follows. For example, a
            // null `cta` writes only the int 0.
            when (cta) {
                null -> this.writeInt(0)
                else -> {
                    this.writeInt(1)
                    cta.writeToParcel(dest, flags)
                }
            }

            this.writeString(externalLinkId)
            this.writeString(urlDomainName)
            this.writeString(urlTitle)
            // `urlDescription` may be null, and `writeString` accepts that. It is read back with
            // plain `readString` and no `!!`.
            this.writeString(urlDescription)
            this.writeString(url)
            this.writeParcelable(photoSizeMInfo, flags)
            // The enum is stored by name, so reordering constants is harmless, but renaming one
            // breaks reading older parcels.
            this.writeString(photoDisplayEnum.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalLinkDao> = ParcelCreator()

        /**
         * Flattens only the medium-size photo fragment of the link's photo into a `PhotoInfo`,
         * parsing its `src` string into a `Uri`.
         */
        fun fromData(cce: CtaCaptionEnum?, data: ExternalLink): ExternalLinkDao = with(data) {
            ExternalLinkDao(cce,
                id,
                meta.domain,
                meta.title,
                meta.description,
                url,
                PhotoInfo(
                    photo.id,
                    Uri.parse(photo.sizeM.photoFragment.src),
                    photo.pixelate,
                    photo.sizeM.photoFragment.width,
                    photo.sizeM.photoFragment.height
                ),
                photo_display
            )
        }
    }
}
