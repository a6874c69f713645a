/*
 * Holds a post title as text, parcels it as one string and checks its length against a limit that
 * the caller supplies.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.meltatra.longtunman.R
import com.squareup.moshi.JsonClass
import format.formatNumber

@JsonClass(
  generateAdapter = true
)
public data class TitleBlock(
  public val content: String,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(content)
  }

  override fun describeContents(): Int {
    return 0
  }

  private fun isTextExceedLimit(
    maxTextLength: Int,
  ): Boolean {
    return content.length > maxTextLength
  }

  /**
   * Returns a localized error when content is longer than the limit, else null. With a limit of
   * 100, 101 characters yields the message and 100 yields null. Both numbers pass through
   * formatNumber first.
   */
  public fun validateData(context: Context, maxTextLength: Int): String? =
      if (isTextExceedLimit(maxTextLength)) {
        context.getString(R.string.create_post__title_limit_error, maxTextLength.formatNumber(),
                content.length.formatNumber())
      } else null

  companion object CREATOR : Parcelable.Creator<TitleBlock> {
    override fun createFromParcel(parcel: Parcel): TitleBlock {
      // A null string here throws, since content is non-null.
      return TitleBlock(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<TitleBlock?> {
      return arrayOfNulls(size)
    }
  }
}
