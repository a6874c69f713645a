/*
 * Wraps the home menu horizontal list so it can be bound as an item in a feed list. bindItem
 * passes the view model on, setupViewListener passes the listener on, and setting appExecutors
 * passes the executors on. The inner list needs the executors before it creates its adapter.
 * updateData and onViewRecycled do nothing, and Data carries only a statTarget.
 */
package com.meltatra.longtunman.common.feed.view.homeMenus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.grouped.ItemBinder
import app.binding.FeedHomeMenusListBinding
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.brarenix.ViewData

class FeedHomeMenusContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

): LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedHomeMenusContainerView.Data, FeedHomeMenusContainerView.ContainerListener>, ItemBinder {
    private val binding = FeedHomeMenusListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Setting this also sets the inner list's executors, and that setter builds its adapter.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.homeMenusList.appExecutors = value
        }

    override var daoId: String = ""

    override var listener: ContainerListener? = null
    override var data: Data? = null

    override fun onViewRecycled() {}

    /**
     * Keeps the inherited behaviour and also hands the same listener to the inner list.
     */
    override fun setupViewListener(listener: ContainerListener) {
        super.setupViewListener(listener)
        binding.homeMenusList.setupViewListener(listener)
    }

    /**
     * The FeedItem is not used; the inner list keeps the model only if it is a
     * FeedHomeMenuPresenter.
     */
    override fun bindItem(item: FeedItem, model: BaseHorizontalListView.HorizontalListViewModel?) {
        binding.homeMenusList.bindViewModel(model)
    }

    override fun updateData(id: String, data: Data) {}

    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData

    interface ContainerListener: FeedHomeMenusHorizontalListView.HomeMenusListener
}
