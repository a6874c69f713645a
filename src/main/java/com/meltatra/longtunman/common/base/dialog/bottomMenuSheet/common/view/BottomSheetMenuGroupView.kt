/*
 * Builds a row of menu entries from a list of item data, creating one BottomSheetMenuItemView per
 * entry and adding it to the content layout with equal weight. Data and listener are held as
 * fields. Each call to renderMenus discards the previous children and builds new ones. Because the
 * listener is handed to children only while they are being built, it must be set before rendering
 * for clicks to reach it.
 */
package com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.BottomSheetShortcutMenusBinding
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import app.ui.grouped.LayoutParamsFactory
import app.stat2.StatTracker
import app.brarenix.ViewData

class BottomSheetMenuGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<BottomSheetMenuGroupView.Data, BottomSheetMenuGroupView.GroupClickListener> {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * right away.
     */
    private val binding = BottomSheetShortcutMenusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Extends the item listener so one group listener can be passed straight to every child
     * without an adapter.
     */
    interface GroupClickListener : BottomSheetMenuItemView.MenuItemClickListener

    override var data: Data? = null
    override var listener: GroupClickListener? = null

    data class Data(
        val menus: List<BottomSheetMenuItemView.Data>,
        override val statTarget: String
    ) : ViewData

    override fun setupViewListener(viewListener: GroupClickListener) {
        bindListener(this, viewListener)
    }

    override var daoId: String = ""

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    override fun updateData(id: String, data: Data) {
        renderMenus(id, data)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    fun renderMenus(id: String, data: Data) {
        binding.contentLayout.removeAllViews()
        // Each child gets weight 1, so the weight sum equals the item count; with 4 items, each
        // child takes a quarter. An empty list gives a sum of 0 and no children.
        binding.contentLayout.weightSum = data.menus.size.toFloat()
        data.menus.map { menuItemData ->
            val menuItemView = BottomSheetMenuItemView(context)
            menuItemView.layoutParams = LayoutParamsFactory.matchParentWeighted()
            // renderItem later replaces this tag with the one in the item's data.
            menuItemView.setViewTag(menuItemData.menuData.viewTag)
            menuItemView.bindData(
                "", menuItemData
            )
            // Weight 1 is set only when the factory returns LinearLayout.LayoutParams.
            menuItemView.layoutParams = (menuItemView.layoutParams as? LinearLayout.LayoutParams)?.also {
                it.weight = 1f
            }
            // Children built while listener is null get no listener. Changing the listener later
            // does not reach existing children until the next render.
            listener?.also { menuItemView.setupViewListener(it) }
            binding.contentLayout.addView(menuItemView)
        }
    }

    override fun onViewRecycled() {

    }
}
