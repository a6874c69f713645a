package com.meltatra.longtunman.feature.series.createSeries.articles.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import app.di.InjectedStatFragment as Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import pagedlist.PagedViewModel

/**
 * The base of a list page over a [PagedViewModel]: the page makes its view, its view model and its
 * adapter; this class puts the adapter on the page's recycler view once the view exists (the view
 * model first, since the adapter reads it) and passes the view model's list changes and load
 * errors on to the adapter and the error dialog.
 */
abstract class PagedListFragment<T, VH : RecyclerView.ViewHolder> : Fragment(), PagedViewModel.ListCallbacks {

    lateinit var errorDialog: ErrorDispatcher

    protected var viewModel: PagedViewModel? = null
        private set

    protected lateinit var adapter: RecyclerView.Adapter<*>

    protected abstract fun createViewModel(): PagedViewModel

    protected abstract fun createAdapter(): RecyclerView.Adapter<*>

    protected abstract fun getRecyclerView(): RecyclerView?

    abstract fun getScreenName(): String?

    /** The context while the page is attached to its host, else null. */
    fun getAttachedContext(): Context? = if (isAdded) context else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel == null) viewModel = createViewModel()
        adapter = createAdapter()
        getRecyclerView()?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }
    }

    override fun onDataChanged() {
        if (this::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    override fun onItemInserted(position: Int) {
        if (this::adapter.isInitialized) adapter.notifyItemInserted(position)
    }

    override fun removeItem(position: Int) {
        if (this::adapter.isInitialized) adapter.notifyItemRemoved(position)
    }

    override fun onRangeChanged(position: Int, itemCount: Int) {
        if (this::adapter.isInitialized) adapter.notifyItemRangeChanged(position, itemCount)
    }

    /** Shown only while an activity hosts the page. */
    override fun showError(errorInfo: ErrorInfo) {
        activity?.let { errorDialog.handleError(it, errorInfo) }
    }
}
