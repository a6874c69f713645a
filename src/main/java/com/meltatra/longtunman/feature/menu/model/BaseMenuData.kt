/*
 * Models a menu slot as a sealed set of variants, each holding a default MenuViewData, and checks
 * whether a menu id belongs to that slot. Each variant writes itself to a Parcel by hand and is
 * rebuilt by its own CREATOR, so the read order must match the write order exactly. GroupMenuData
 * writes a count, then each group entry, then the default entry, and its creator reads them back
 * in that same order.
 */
package com.meltatra.longtunman.feature.menu.model

import android.os.Parcel
import android.os.Parcelable

sealed class BaseMenuData : Parcelable {
    abstract val defaultMenuData: MenuViewData

    /**
     * Matches by comparing the given id with MenuViewData.id of the entries this variant holds.
     */
    abstract fun checkHaveMenu(menuId: String): Boolean

    data class SingleMenuData(override val defaultMenuData: MenuViewData) : BaseMenuData() {
        override fun checkHaveMenu(menuId: String): Boolean {
            return defaultMenuData.id == menuId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(defaultMenuData, flags)
        }

        class SingleMenuDataCreator : Parcelable.Creator<SingleMenuData> {
            override fun createFromParcel(parcel: Parcel): SingleMenuData {
                // The !! throws if the parcel yields null where the default entry was written.
                return SingleMenuData(parcel.readParcelable<MenuViewData>(SingleMenuData::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SingleMenuData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SingleMenuData> = SingleMenuDataCreator()
        }
    }

    data class GroupMenuData constructor(
        val group: List<MenuViewData>,
        override val defaultMenuData: MenuViewData,
    ) : BaseMenuData() {
        override fun checkHaveMenu(menuId: String): Boolean {
            // The default entry is checked before the group. For example, with group ids "a" and
            // "b" and default "c", the id "b" gives true and "d" gives false. With an empty group,
            // only the default entry can match.
            return (defaultMenuData.id == menuId) || group.any { it.id == menuId }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count is written first so that createFromParcel knows how many entries to read
            // before the default entry.
            dest.writeInt(group.size)
            group.forEach { dest.writeParcelable(it, flags) }
            dest.writeParcelable(defaultMenuData, flags)
        }

        class GroupMenuDataCreator : Parcelable.Creator<GroupMenuData> {
            // Group entries are taken as read, without null checks.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): GroupMenuData {
                val size = parcel.readInt()
                val group = ArrayList<MenuViewData?>(size)
                // Reads exactly size entries, in the order they were written.
                for (i in 0 until size) group.add(parcel.readParcelable<MenuViewData>(GroupMenuData::class.java.classLoader))
                // Read last because writeToParcel writes the default entry after all the group
                // entries.
                val defaultMenuData = parcel.readParcelable<MenuViewData>(GroupMenuData::class.java.classLoader)!!
                return GroupMenuData(group as List<MenuViewData>, defaultMenuData)
            }

            override fun newArray(size: Int): Array<GroupMenuData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupMenuData> = GroupMenuDataCreator()
        }
    }

    /**
     * Same parcel layout and id check as SingleMenuData. Only the type differs, so callers can
     * tell the two apart.
     */
    data class RemovableMenuData(override val defaultMenuData: MenuViewData) : BaseMenuData() {
        override fun checkHaveMenu(menuId: String): Boolean {
            return defaultMenuData.id == menuId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(defaultMenuData, flags)
        }

        class RemovableMenuDataCreator : Parcelable.Creator<RemovableMenuData> {
            override fun createFromParcel(parcel: Parcel): RemovableMenuData {
                return RemovableMenuData(parcel.readParcelable<MenuViewData>(RemovableMenuData::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<RemovableMenuData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RemovableMenuData> = RemovableMenuDataCreator()
        }
    }
}
