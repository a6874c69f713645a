/*
 * Shows a horizontal menu bar by inflating a layout that holds a menu list and passing the
 * listener, executors and bound data on to that list. Data is written to a Parcel by hand and read
 * back in the same order. SaveState bundles the superclass state with the current data. On
 * restore, any data found in it is pushed back through updateData, so the menu list is rebuilt
 * from the saved menus.
 */
package com.meltatra.longtunman.feature.topic.topicSearch.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarListeners
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import dao.DaoDataHolder
import app.binding.TopicMenuBarBinding
import app.executor2.AppExecutors
import app.injection2.ApplicationHolder
import app.brarenix.ViewData

class TopicMenuBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<TopicMenuBarView.Data, TopicMenuBarView.MenuBarListener> {

    /**
     * The parcel layout is: menu count, each menu as a Parcelable, prefixViewTag, then statTarget.
     * CREATOR must read these in exactly that order. When statTarget is omitted it falls back to
     * the default string shown.
     */
    data class Data(
        val menus: List<BaseMenuData>,
        val prefixViewTag: String,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    // The leading count says how many parcelables follow. For example, two menus
                    // are written as int 2, then two parcelables, then the two strings.
                    val menuSize = parcel.readInt()
                    val menus = mutableListOf<BaseMenuData>()
                    repeat(menuSize) {
                        // Menu classes are resolved with Data's class loader. A null entry throws
                        // here because of the non-null assertion.
                        menus.add(parcel.readParcelable(Data::class.java.classLoader)!!)
                    }
                    // The non-null assertions hold for parcels from writeToParcel, since both
                    // properties are non-null String values.
                    val prefixViewTag = parcel.readString()!!
                    val statTarget = parcel.readString()!!

                    return Data(menus, prefixViewTag, statTarget)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order must match the read order in CREATOR.createFromParcel.
            dest.writeInt(this.menus.size)
            for (menu in this.menus) {
                dest.writeParcelable(menu, flags)
            }
            dest.writeString(this.prefixViewTag)
            dest.writeString(this.statTarget)
        }
    }

    override var listener: MenuBarListener? = null

    override var data: Data? = null

    override var daoId: String = ""

    /**
     * Passing true attaches the inflated layout to this view, so its contents become children of
     * this LinearLayout.
     */
    private val binding: TopicMenuBarBinding = TopicMenuBarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The setter hands the same executors to the inner menu list each time it is assigned.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.menuHList.appExecutors = value
        }

    /**
     * After the holder stores the listener, the same listener goes to the menu list, so menu
     * events reach it straight from that list.
     */
    override fun setupViewListener(listener: MenuBarListener) {
        super.setupViewListener(listener)
        binding.menuHList.setupViewListener(listener)
    }

    /**
     * The id is not used. The prefix is assigned before refreshViewModel, so a refresh that reads
     * it sees this data's prefix. A new view model is built from the menus and the application's
     * sinkManager.
     */
    override fun updateData(id: String, data: Data) {
        binding.menuHList.prefixViewTag = data.prefixViewTag
        binding.menuHList.refreshViewModel(
            MenuHListView.MenuViewModel(
                data.menus,
                ApplicationHolder.application.sinkManager
            )
        )
    }

    override fun onViewRecycled() {
    }

    interface MenuBarListener : MenuBarListeners {

    }

    // Keeps the bound data across view state restoration.
    private class SaveState(
        val superSavedState: Parcelable?,
        val data: Data?
    ) : View.BaseSavedState(superSavedState), Parcelable {
        /**
         * The parcel layout is: the super state, a 0/1 flag, then Data's fields inline. Because
         * Data is not wrapped as a Parcelable, Data.CREATOR reads the fields directly.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = object : Parcelable.Creator<SaveState> {
                override fun createFromParcel(parcel: Parcel): SaveState {
                    val superSavedState = parcel.readParcelable<Parcelable?>(SaveState::class.java.classLoader)
                    var data: Data? = null
                    // A flag of 0 means no data was saved, so data stays null.
                    if (parcel.readInt() != 0) {
                        data = Data.CREATOR.createFromParcel(parcel)
                    }

                    return SaveState(superSavedState, data)
                }

                override fun newArray(size: Int): Array<SaveState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superSavedState, flags)
            // With no data, only the flag 0 follows the super state, which matches the reader
            // skipping Data.
            if (null == data) {
                dest.writeInt(0)
                return
            }
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    /**
     * Whatever this.data holds at this moment is saved. Null produces a SaveState with no data.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superSavedState = super.onSaveInstanceState()
        val data = this.data
        val savedState = SaveState(superSavedState, data)
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // If state is not a SaveState, it goes to the superclass unchanged, and nothing is
        // rebuilt.
        val ss = state as? SaveState
        val superSavedState = ss?.superSavedState ?: state
        super.onRestoreInstanceState(superSavedState)

        if (null == ss) return
        // The empty id is harmless because updateData ignores its id.
        ss.data?.let {
            updateData("", it)
        }
    }

    /**
     * Reaches through the menu list's binding to turn nested scrolling on or off for its inner
     * list view.
     */
    fun setNestScrollViewEnable(isEnable: Boolean) {
        binding.menuHList.binding.hlistView.isNestedScrollingEnabled = isEnable
    }
}
