/*
 * A feed row that inflates a layout holding the account menu list and passes executors, the view
 * model and the listener down into it. Data carries only a stat target. The list content comes
 * from the view model given to bindItem, while data updates leave the view unchanged.
 */
package com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import dao.DaoDataHolder
import app.binding.FeedInvestInstitutionMenusListBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData

class InvestMenusListeners @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<InvestMenusListeners.Data, InvestMenusListeners.InvestMenuListener>, ItemBinder {
    private val binding: FeedInvestInstitutionMenusListBinding
    override var listener: InvestMenuListener? = null
    override var data: Data? = null
    override var daoId = ""
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Forwarded to the inner list, which builds a new adapter for each non-null value.
            binding.list.appExecutors = value
        }

    init {
        // Inflated with attachToParent true, so the layout's views become children of this
        // LinearLayout.
        binding = FeedInvestInstitutionMenusListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bindItem(data: FeedItem, vm: HorizontalListViewModel?) {
        // The FeedItem is not read. The inner list ignores any view model that is not a menus view
        // model.
        binding.list.bindViewModel(vm)
    }

    /**
     * The body is empty, so updateData has no visible effect.
     */
    fun updateItem(id: String, data: Data) {}

    override fun updateData(id: String, data: Data) = updateItem(id, data)

    override fun setupViewListener(listener: InvestMenuListener) {
        // Runs the holder's default handling first, then gives the same listener to the inner
        // list.
        super.setupViewListener(listener)
        binding.list.setupViewListener(listener)
    }

    interface InvestMenuListener : FeedInvestInstitutionMenusHorizontalListView.Listener

    override fun onViewRecycled() {}

    /**
     * This default stat target is used when none is supplied.
     */
    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData
}
