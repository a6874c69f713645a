/*
 * Inflates SelbeZoPreviewListBinding into itself and forwards listeners, executors and the
 * horizontal-list view model to its norteViaList child. The child creates its SeriesItemAdapter
 * only in setAppExecutors, and its setupViewListener reaches only an adapter already present. So
 * setAppExecutors with a non-null value must come before setupViewListener for the adapter to get
 * the listener.
 */
package com.meltatra.longtunman.common.series.selbeZoPreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SelbeZoPreviewListBinding
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.stat2.StatTracker
import app.brarenix.ViewData

/**
 * Hosts a NorteViaHorizontalListView; its content comes through bindItem's view model, not
 * through Data.
 */
class NorteViaActions @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NorteViaActions.Data, NorteViaActions.NorteViaActionListener>, ItemBinder {
    data class Data(val seriesList: List<*>,
                    override val statTarget: String) : ViewData

    /**
     * Extending the list's Listener lets one host object serve both this holder and the inner
     * recycler and adapter.
     */
    interface NorteViaActionListener : NorteViaHorizontalListView.Listener

    private val binding: SelbeZoPreviewListBinding

    /**
     * updateData never sets this. Whatever it holds comes from the DaoDataHolder defaults.
     */
    override var data: Data? = null


    override var listener: NorteViaActionListener? = null
    private var appExecutors: AppExecutors? = null

    override var daoId: String = ""

    init {
        val li = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as this view's child.
        binding = SelbeZoPreviewListBinding.inflate(li, this, true)

    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return super.statCollectStatTarget()
    }

    override fun updateData(id: String, data: Data) {
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }


    override fun bindItem(data: FeedItem, preloadedData: BaseHorizontalListView.HorizontalListViewModel?) {
        // A null model leaves the list's current model in place, because setViewModel returns
        // early on null.
        binding.norteViaList.setViewModel(preloadedData)
    }

    override fun setupViewListener(listener: NorteViaActionListener) {
        super.setupViewListener(listener)
        // The base call runs first, then the same listener goes to the child, which passes it to
        // both its recycler and its adapter.
        binding.norteViaList.setupViewListener(listener)
    }

    fun setAppExecutors(appExecutors: AppExecutors?) {
        this.appExecutors = appExecutors
        // The child builds a new adapter from these executors, dropping any earlier one.
        binding.norteViaList.setAppExecutors(appExecutors)
    }

    fun getAppExecutors(): AppExecutors? {
        return appExecutors
    }

    /**
     * Nothing is released on recycle. The child keeps its adapter, model and listener for the next
     * bind.
     */
    override fun onViewRecycled() {
    }

}
