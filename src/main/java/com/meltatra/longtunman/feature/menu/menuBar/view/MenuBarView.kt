/*
 * A horizontal menu bar made of a scrolling menu list (vMenuHList) and an optional filter button,
 * configured by a Parcelable Data. initMenus or restoreState stores Data, pushes the prefix tag,
 * verified flag and view model into the list, then refreshFilterButton sets the list's end padding
 * and the button's visibility. selectMenu finds the menu group holding an id and selects it in the
 * list. Instance state wraps Data in SaveState. On restore, initMenus is replayed and then the
 * saved selection.
 */
package com.meltatra.longtunman.feature.menu.menuBar.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import app.analytics5.setDebouncedClickListener
import app.binding.MenuBarBinding
import app.executor2.AppExecutors
import app.injection2.ApplicationHolder
import app.stat2.StatTracker
import app.ui.display.toColorStateList
import app.brarenix.ViewData
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import dao.DaoDataHolder

class MenuBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<MenuBarView.Data, MenuBarView.MenuBarListener> {

    /**
     * The write order in writeToParcel must match the read order in CREATOR.createFromParcel
     * exactly. selectedMenu is a var so selectMenu can update it in place without copying Data.
     */
    data class Data(
        val list: List<BaseMenuData>,
        val prefixViewTag: String,
        val isVerified: Boolean,
        var selectedMenu: String?,
        val filterButton: FilterButton?, // ปุ่ม filter
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData, Parcelable {
        data class FilterButton(
            val id: String,
            val isSelected: Boolean,
            val icon: Int
        ) : Parcelable {
            /**
             * Writes id, then isSelected as 1 or 0, then the icon resource; createFromParcel reads
             * these three values back in the same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeInt(if (isSelected) 1 else 0)
                dest.writeInt(icon)
            }
            override fun describeContents(): Int = 0
            companion object CREATOR : Parcelable.Creator<FilterButton> {
                override fun createFromParcel(parcel: Parcel): FilterButton =
                    FilterButton(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt())
                override fun newArray(size: Int): Array<FilterButton?> = arrayOfNulls(size)
            }
        }
        /**
         * Writes the list size and each item, the tag, isVerified as an int and the nullable
         * selectedMenu. Then comes a 0/1 presence flag, followed by the filter fields only when
         * present, and finally statTarget. Example: one item and no filter gives 1, item, tag,
         * flag, menu, 0, statTarget.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(list.size)
            list.forEach {
                dest.writeParcelable(it, flags)
            }
            dest.writeString(prefixViewTag)
            dest.writeInt(if (isVerified) 1 else 0)
            dest.writeString(selectedMenu)
            if (filterButton == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                filterButton.writeToParcel(dest, flags)
            }
            dest.writeString(statTarget)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Items are read with Data's class loader. A null item or null tag makes the !! throw.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                val listSize = parcel.readInt()
                val menuList = ArrayList<BaseMenuData>(listSize)
                for (i in 0 until listSize) {
                    menuList.add(parcel.readParcelable<BaseMenuData>(Data::class.java.classLoader)!!)
                }
                return Data(
                    list = menuList,
                    prefixViewTag = parcel.readString()!!,
                    isVerified = parcel.readInt() != 0,
                    selectedMenu = parcel.readString(),
                    filterButton = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads the filter fields inline because they were written inline after
                        // the presence flag of 1.
                        FilterButton.CREATOR.createFromParcel(parcel)
                    },
                    statTarget = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs Data with an existing list view model so restoreState can reuse it instead of building
     * a new one as initMenus does.
     */
    data class State(
        val data: Data,
        val hViewModel: MenuHListView.MenuViewModel,
    )

    interface MenuBarListener : MenuBarListeners {
        fun onFilterClicked(id: String)
    }

    private val binding: MenuBarBinding

    @ColorRes
    private var backgroundColorRes: Int = R.color.containerSecondary

    @ColorRes
    private var menuBackgroundColorRes: Int = R.color.containerPrimary

    /**
     * Exposes the colour resource id. Setting it reapplies every colour at once.
     */
    var backgroundUI: Int
        get() = backgroundColorRes
        set(@ColorRes value) {
            backgroundColorRes = value
            applyColors()
        }

    var menuBackgroundUI: Int
        get() = menuBackgroundColorRes
        set(@ColorRes value) {
            menuBackgroundColorRes = value
            applyColors()
        }

    override var daoId: String = ""
    override var listener: MenuBarListener? = null

    /**
     * Set only by initMenus. restoreState leaves it false, so a later initMenus still runs and
     * replaces the restored data.
     */
    private var initialized = false
    override var data: Data? = null

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    /**
     * Forwarded to the list view. The binding already exists because init runs before any setter
     * call.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.vMenuHList.appExecutors = value
        }

    init {
        // Inflates and attaches the layout to this view. applyColors and setupFilterClick read the
        // binding, so they must come after this line.
        binding = MenuBarBinding.inflate(LayoutInflater.from(context), this, true)
        applyColors()
        setupFilterClick()
    }

    /**
     * Only the first call has an effect, and that includes the call replayed from
     * onRestoreInstanceState. The new Data starts with no selected menu and the default
     * statTarget.
     */
    fun initMenus(
        prefixViewTag: String, isVerified: Boolean, menus: List<BaseMenuData>,
        filterButton: Data.FilterButton?
    ) {
        if (!initialized) {
            initialized = true
            data = Data(menus, prefixViewTag, isVerified, null, filterButton)
            binding.vMenuHList.prefixViewTag = prefixViewTag
            binding.vMenuHList.verified = isVerified
            binding.vMenuHList.refreshViewModel(MenuHListView.MenuViewModel(menus, ApplicationHolder.application.sinkManager))
            refreshFilterButton()
        }
    }

    /**
     * Replaces data unconditionally and hands the supplied view model straight to the list.
     */
    fun restoreState(state: State) {
        data = state.data
        binding.vMenuHList.prefixViewTag = state.data.prefixViewTag
        binding.vMenuHList.verified = state.data.isVerified
        binding.vMenuHList.refreshViewModel(state.hViewModel)
        refreshFilterButton()
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Uses the first group whose checkHaveMenu matches. The id is passed as a sub-menu only when
     * it differs from the group's default id. Example: in a group with default "a", selecting "b"
     * calls selectMenu(group, "b") and selecting "a" calls selectMenu(group, null). The selection
     * is recorded even when it is already active. Returns false when data is null or no group
     * matches.
     */
    fun selectMenu(menuId: String): Boolean {
        val targetMenu = this.data?.list?.find { it.checkHaveMenu(menuId) }
        if (targetMenu != null) {
            if (!binding.vMenuHList.isMenuActive(menuId)) {
                binding.vMenuHList.selectMenu(
                    targetMenu, if (targetMenu.defaultMenuData.id != menuId) {
                        menuId
                    } else {
                        null
                    }
                )
            }
            this.data?.selectedMenu = menuId
            return true
        }
        return false
    }

    /**
     * Paints the view background, the gradient behind the filter container, the filter tint and
     * the list's menu background, all from the two colour resources.
     */
    fun applyColors() {
        setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))

        binding.vButtonContainer.background = getBackgroundDrawable()

        binding.btnFilter.backgroundTintList = context?.toColorStateList(menuBackgroundColorRes)
        binding.vMenuHList.menuBackgroundUI = menuBackgroundColorRes
    }

    private fun refreshFilterButton() {
        val filterButton = data?.filterButton
        if (filterButton == null) {
            // Without a filter button, the list keeps only the default end spacing.
            binding.vMenuHList.setPaddingEnd(resources.getDimensionPixelSize(R.dimen.default_spacing_6))
            setFilterButtonVisible(false)
        } else {
            // The end padding is the button width minus the default spacing, so the last menu can
            // scroll out from under the button. Example: a width of 48 and spacing of 16 give 32
            // px.
            val fixSpace =
                resources.getDimensionPixelSize(R.dimen.filter_button_width) - resources.getDimensionPixelSize(
                    R.dimen.default_spacing_6
                )
            binding.vMenuHList.setPaddingEnd(fixSpace)
            binding.btnFilter.setIcon(ContextCompat.getDrawable(context, filterButton.icon))
            updateFilterSelectedState()
            setFilterButtonVisible(true)
        }
    }

    private fun updateFilterSelectedState() {
        // Falls back to unselected when there is no data or no filter button.
        binding.btnFilter.isSelected = data?.filterButton?.isSelected ?: false
    }

    // Solid background colour on the right that fades to transparent at the left edge
    private fun getBackgroundDrawable(): Drawable {
        val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        val startColor = backgroundColor
        val midColor = backgroundColor
        // The four colours are spaced evenly from the right. The background colour is solid for
        // the first two thirds and then fades to transparent over the last third toward the left
        // edge.
        val transparentColor = ContextCompat.getColor(context, R.color.colorTransparent)
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(startColor, midColor, midColor, transparentColor)
        )
        return gradientDrawable
    }

    private fun setupFilterClick() {
        // The click is debounced and tagged with the fixed stat target "button_other".
        binding.btnFilter.setDebouncedClickListener( viewTag = { getFilterStatTarget() }) {
            onFilterButtonClicked(this)
        }
    }

    override fun setupViewListener(listener: MenuBarListener) {
        // The same listener is also handed to the list, so menu clicks and filter clicks reach one
        // object.
        super.setupViewListener(listener)
        binding.vMenuHList.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return super.statCollectStatTarget()
    }

    private fun getFilterStatTarget() = "button_other"

    private fun onFilterButtonClicked(view: MenuBarView) {
        // Reads the id from the current data when clicked, so nothing fires without a filter
        // button or a listener.
        view.data?.filterButton?.id?.let {
            listener?.onFilterClicked(it)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a SaveState goes to super unchanged. A saved Data replays initMenus
        // (ignored if already initialized) and then reselects the saved menu.
        val saveState = (state as? SaveState)
        super.onRestoreInstanceState(saveState?.superSavedState ?: state)
        val saveData = saveState?.data // ดึง data ที่เคย saved ไว้
        if (saveData != null) {
            initMenus(saveData.prefixViewTag, saveData.isVerified, saveData.list, saveData.filterButton)
            saveData.selectedMenu?.let { selectMenu(it) }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The saved Data includes selectedMenu, which selectMenu keeps current.
        return SaveState(
            super.onSaveInstanceState(),
            data
        )
    }

    private class SaveState(
        val superSavedState: Parcelable?,
        val data: Data?
    ) : View.BaseSavedState(superSavedState), Parcelable {

        /**
         * Writes the super state, then a 0/1 presence flag and Data. CREATOR reads them back in
         * the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superSavedState, flags)
            if (data == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                data.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel): SaveState {
                return SaveState(
                    parcel.readParcelable(SaveState::class.java.classLoader),
                    if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SaveState?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun setFilterButtonSelected(isSelected: Boolean) {
        // Builds new copies rather than mutating. It stays null when data or filterButton is null,
        // and the icon is not refreshed.
        data = data?.copy(filterButton = data?.filterButton?.copy(isSelected = isSelected))
        updateFilterSelectedState()
    }

    fun setFilterButtonVisible(isVisible: Boolean) {
        // A present button hidden with INVISIBLE keeps its space. Without a button the container
        // is GONE and the padding returns to the default spacing.
        if (data?.filterButton != null) {
            binding.vButtonContainer.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        } else {
            binding.vButtonContainer.visibility = View.GONE
            binding.vMenuHList.setPaddingEnd(resources.getDimensionPixelSize(R.dimen.default_spacing_6))
        }
    }

}
