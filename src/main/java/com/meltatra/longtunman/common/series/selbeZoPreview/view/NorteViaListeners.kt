/*
 * Inflates SelbeZoSuggestListBinding into itself and passes the listener, executors and the view
 * model from bindItem on to its listView child. The child's SeriesItemAdapter exists only after
 * setAppExecutors gets a non-null value. That call should therefore come before setupViewListener,
 * or the adapter never receives the listener.
 */
package com.meltatra.longtunman.common.series.selbeZoPreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SelbeZoSuggestListBinding
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData

/**
 * Same wiring as NorteViaActions but over the suggest-list layout; content comes through
 * bindItem, not Data.
 */
class NorteViaListeners @JvmOverloads constructor(context: Context,
                             attrs: AttributeSet? = null,
                             defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NorteViaListeners.Data, NorteViaListeners.NorteViaItemListener>, ItemBinder {
    data class Data(val seriesList: List<*>,
                    override val statTarget: String) : ViewData

    /**
     * Extending the list's Listener lets a single host object handle both the touch callbacks and
     * the item callbacks.
     */
    interface NorteViaItemListener : NorteViaHorizontalListView.Listener

    private val binding: SelbeZoSuggestListBinding

    override var data: Data? = null

    override var daoId: String = ""

    override var listener: NorteViaItemListener? = null
    private var appExecutors: AppExecutors? = null

    init {
        val li = LayoutInflater.from(context)
        binding = SelbeZoSuggestListBinding.inflate(li, this, true)

    }

    /**
     * Data is never stored here, so data stays as the DaoDataHolder defaults leave it.
     */
    override fun updateData(id: String, data: Data) {
        // no-op
    }

    override fun bindItem(data: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // A null view model keeps whatever model listView already holds.
        binding.listView.setViewModel(viewModel)
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    override fun setupViewListener(listener: NorteViaItemListener) {
        super.setupViewListener(listener)
        // The base call runs first, then the same listener reaches listView's recycler and its
        // current adapter.
        binding.listView.setupViewListener(listener)
    }

    fun setAppExecutors(appExecutors: AppExecutors?) {
        this.appExecutors = appExecutors
        // Each non-null value makes listView build a fresh adapter, dropping the previous one.
        binding.listView.setAppExecutors(appExecutors)
    }

    fun getAppExecutors(): AppExecutors? {
        return appExecutors
    }

    /**
     * Nothing is reset on recycle. The child keeps its adapter, model and listener for the next
     * bind.
     */
    override fun onViewRecycled() {
    }

}
