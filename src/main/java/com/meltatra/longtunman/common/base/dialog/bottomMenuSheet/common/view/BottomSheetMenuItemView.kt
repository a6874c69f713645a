/*
 * Shows one menu entry as an icon and a title. A debounced root click records the entry's optional
 * stat action, then reports its itemTypeOrdinal to the listener. The view tag supplies the
 * debounce key, and renderItem replaces it from each bound item. Until data is set, clicks do
 * nothing.
 */
package com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.BottomSheetShortcutMenuBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import app.stat.recordStat
import app.stat2.StatTracker
import app.brarenix.ViewData

class BottomSheetMenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<BottomSheetMenuItemView.Data, BottomSheetMenuItemView.MenuItemClickListener> {

    private val binding = BottomSheetShortcutMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This must stay below the binding property. Initializers and init blocks run in declaration
     * order, so moving it up would touch binding before it is inflated.
     */
    init {
        bindRootClick()
    }

    override var data: Data? = null
    override var listener: MenuItemClickListener? = null

    data class Data(
        val menuData: MenuBottomItem,
        override val statTarget: String
    ) : ViewData

    interface MenuItemClickListener {
        fun onItemClick(itemTypeOrdinal: Int)
    }

    /**
     * Uses the ViewTag type declared by BottomSheetMenuView. Until a tag is set or an item is
     * rendered, this view shares the default option string with every other untagged view.
     */
    private var viewTag: BottomSheetMenuView.ViewTag = BottomSheetMenuView.ViewTag()

    fun getViewTag(): BottomSheetMenuView.ViewTag = viewTag

    override fun setupViewListener(viewListener: MenuItemClickListener) {
        bindListener(this, viewListener)
    }

    override var daoId: String = ""

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    fun setViewTag(viewTag: BottomSheetMenuView.ViewTag) {
        this.viewTag = viewTag
    }

    override fun updateData(id: String, data: Data) {
        renderItem(id, data)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    fun renderItem(id: String, data: Data) {
        // A tag set through setViewTag lasts only until the next render, which overwrites it with
        // the item's own tag.
        this.viewTag = data.menuData.viewTag

        // icon is passed as a drawable resource id to ContextCompat.getDrawable.
        binding.menuIcon.setImageDrawable(ContextCompat.getDrawable(context, data.menuData.icon))
        binding.titleText.text = data.menuData.title
    }

    // Records the menu's stat action, if any, then passes the item type to the listener
    private fun bindRootClick() =
        binding.vRoot.setDebouncedClickListener({ viewTag.option }) {
            // Data is read when the click happens, not when the listener is registered, so later
            // rebinds take effect. A click before any data is bound is dropped.
            val menuData = this@BottomSheetMenuItemView.data ?: return@setDebouncedClickListener
            menuData.menuData.menuStatAction?.let {
                recordStat(it.statTarget, it.statActionDto)
            }
            // The listener is also read at click time, so a null listener just skips the callback
            // after the stat has been recorded.
            listener?.onItemClick(menuData.menuData.itemTypeOrdinal)
        }

    override fun onViewRecycled() {

    }
}
