/*
 * Represents a separator block that always auto-saves, maps to a BlockInput in separator mode and
 * is parceled as its single nullable blockId.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.os.Parcel
import android.os.Parcelable
import app.coroutine.context.Optional2
import app.schema.BlockInput
import app.schema.BlockInputMode
import com.squareup.moshi.JsonClass

@JsonClass(
	generateAdapter = true
)
public data class SeparatorBlock(
  public override val blockId: String?,
) : Block(), Parcelable {
  public override val shouldAutoSave: Boolean
    get() = true

  /**
   * blockId goes through presentIfNotNull, while the separator mode is always passed through
   * present.
   */
  override fun toBlockInput(): BlockInput {
    val contentSourceBuilder = Optional2.Companion
    return BlockInput(
        contentSourceBuilder.presentIfNotNull(blockId),
        contentSourceBuilder.present(BlockInputMode.separator)
    )
  }

  override fun describeContents(): Int = 0

  /**
   * Only blockId is written, so createFromParcel must read exactly one string back, and a null id
   * round-trips as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(blockId)
  }

  public companion object {
    @JvmField
    public final val CREATOR: Parcelable.Creator<SeparatorBlock> = SeparatorBlockCreator()
  }

  public class SeparatorBlockCreator : Parcelable.Creator<SeparatorBlock> {
    override fun createFromParcel(parcel: Parcel): SeparatorBlock = SeparatorBlock(parcel.readString())

    override fun newArray(size: Int): Array<SeparatorBlock?> = arrayOfNulls(size)
  }
}
