/*
 * A list row that inflates one MenuView and hands it the binding, recycling and listener wiring it
 * receives as a DaoDataHolder. Its Data pairs the menu's view data with a stat target, and
 * MenuListFlexboxView.indexOfMenu casts item view data to this type to find a menu by id.
 */
package com.meltatra.longtunman.feature.menu.menuList.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.MenuListFlexboxItemBinding
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.menu.view.MenuView
import dao.DaoDataHolder
import app.brarenix.ViewData

class MenuListItemView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<MenuListItemView.Data, MenuListItemView.MenuItemListener> {
    data class Data(
        val menuViewData: MenuViewData,
        override val statTarget: String
    ) : ViewData

    override var data: Data? = null
    override var listener: MenuListItemView.MenuItemListener? = null

    override var daoId: String = ""

    private val binding: MenuListFlexboxItemBinding = MenuListFlexboxItemBinding.inflate(LayoutInflater.from(context), this, true)

    // Only menuViewData is forwarded with daoId; statTarget is not used here, and the data
    // property is not assigned by this method.
    override fun updateData(daoId: String, data: Data) {
        binding.menuView.bindData(daoId, data.menuViewData)
    }

    override fun onViewRecycled() {
        binding.menuView.onViewRecycled()
    }

    // The interface's default implementation runs first, then the same listener is passed to the
    // inner menu view so its category callbacks reach it.
    override fun setupViewListener(listener: MenuListItemView.MenuItemListener) {
        super.setupViewListener(listener)

        // Setup menu view listener
        binding.menuView.setupViewListener(listener)
    }

    interface MenuItemListener : MenuView.CategoryListener
}
