/*
 * Holds one bottom-sheet menu entry and writes it to a Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: title, subtitle, icon, item type
 * ordinal, selection flag, view tag, then an optional stat action. The nested MenuStatAction
 * follows the same pattern and stores its action type by enum name. Changing a field means
 * updating both the writer and the reader in step.
 */
package com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model

import android.os.Parcel
import android.os.Parcelable
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView
import kotlinx.parcelize.parcelableCreator

data class MenuBottomItem(
    val title: String?,
    val subtitle: String? = null,
    val icon: Int,
    val itemTypeOrdinal: Int,
    val isSelected: Boolean = false,
    val viewTag: BottomSheetMenuView.ViewTag = BottomSheetMenuView.ViewTag(),
    val menuStatAction: MenuStatAction? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(icon)
        dest.writeInt(itemTypeOrdinal)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt((if (isSelected) 1 else 0))
        // The view tag writes itself here and is read back through parcelize's parcelableCreator
        // for ViewTag, so ViewTag's own layout must match on both sides.
        viewTag.writeToParcel(dest, flags)
        // A marker int comes before the optional stat action. For example, null writes a single 0
        // and nothing more, while a present action writes 1 followed by its two strings.
        if (null == menuStatAction) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            menuStatAction.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuBottomItem> = object : Parcelable.Creator<MenuBottomItem> {
            override fun createFromParcel(source: Parcel): MenuBottomItem {
                // Arguments are read positionally in the write order, so swapping any two reads
                // shifts every later field.
                return MenuBottomItem(
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    0 != source.readInt(),
                    parcelableCreator<BottomSheetMenuView.ViewTag>().createFromParcel(source),
                    if (0 == source.readInt()) null else MenuStatAction.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MenuBottomItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MenuStatAction(
        val statActionDto: StatActionDto.ActionType,
        val statTarget: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The action type is stored by name, and valueOf in createFromParcel throws if that
            // name no longer matches an ActionType constant.
            dest.writeString(statActionDto.name)
            dest.writeString(statTarget)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MenuStatAction> = object : Parcelable.Creator<MenuStatAction> {
                override fun createFromParcel(source: Parcel): MenuStatAction {
                    return MenuStatAction(
                        StatActionDto.ActionType.valueOf(source.readString()!!),
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MenuStatAction?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
