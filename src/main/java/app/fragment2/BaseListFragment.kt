/*
 * Hosts a paged list in a RecyclerView. onViewCreated first builds the paged view model through
 * createDataSink, then the adapter and layout manager, and finally marks the view ready. The view
 * model's list callbacks pass each change to the adapter's notify methods. Errors are sent to
 * errorDialog together with the host activity. Reading dataSinkOrNull before the view model exists
 * throws in debug builds. Otherwise it reports the problem to analytics, either at once or at the
 * next onResume.
 */
package app.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.drag.DraggableAdapter
import app.error.ErrorInfo
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.screen2.ScreenNamed
import app.ui.grouped.RecyclableHolder
import appconfig.BuildConfig
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import com.meltatra.longtunman.R
import pagedlist.PagedViewModel

/**
 * The abstract class that will be used for any Paged list.
 */
abstract class BaseListFragment<DAO : FeedItem, VH>: StatCollectFragment(), ScreenNamed, PagedViewModel.ListCallbacks
        where VH: RecyclerView.ViewHolder, VH: RecyclableHolder {
    @JvmField
    var analyticsTracker: AppExecutors? = null
    lateinit var externalAnalyticsUtil: AnalyticsLogger
    lateinit var errorDialog: ErrorDispatcher

    // Assigned only in setUpRecyclerView, when getRecyclerView returns a view; the list callbacks
    // read it, so they must not run before that.
    protected lateinit var adapter: RecyclerView.Adapter<*>

    private var dataSink: PagedViewModel? = null
    private var viewReady = false
    private var resumeRefresh = false

    protected abstract fun createAdapter(): DraggableAdapter
    protected abstract fun createDataSink(): PagedViewModel
    protected abstract fun getRecyclerView(): RecyclerView?

    override fun onDataChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemInserted(position: Int) {
        adapter.notifyItemInserted(position)
    }

    override fun removeItem(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    // The two positions are passed on as a move from startPosition to endPosition.
    override fun onRangeChanged(startPosition: Int, endPosition: Int) {
        adapter.notifyItemMoved(startPosition, endPosition)
    }

    override fun showError(error: ErrorInfo) {
        (activity?.let {
            // Nothing is shown while the fragment has no activity; the last argument comes from
            // shouldHandleError, which is false unless overridden.
            errorDialog.handleError(it, error, shouldHandleError(error))
        })
    }

    open fun shouldHandleError(e: ErrorInfo) = false

    // A resumed fragment logs the error immediately; otherwise resumeRefresh is set so that
    // onResume logs it later.
    private fun reportNullViewModel() {
        if (isResumed) {
            externalAnalyticsUtil.logDebugError("list_vm_null", Exception("BaseViewModel is null"))
        } else {
            resumeRefresh = true
        }
    }

    // Throws in debug builds when the view model has not been created yet.
    val dataSinkOrNull: PagedViewModel?
        get() {
            if (dataSink == null) {
                // Only release builds get past this point; they report the missing view model and
                // still return null.
                if (BuildConfig.DEBUG) {
                    throw Exception()
                }
                reportNullViewModel()
            }
            return dataSink
        }

    protected open fun setUpRecyclerView() {
        val recyclerView= getRecyclerView()
        if (recyclerView != null) {
            adapter = createAdapter()
            recyclerView.adapter = adapter
            recyclerView.layoutManager = createLayoutManager()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_base, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model exists before setUpRecyclerView builds the adapter, and viewReady turns
        // true only after both are done.
        dataSink = createDataSink()
        setUpRecyclerView()
        viewReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe because onViewCreated may never have run for this fragment.
        dataSink?.onCleared()
    }

    override fun onPause() {
        // Stops any ongoing scroll before the fragment pauses.
        getRecyclerView()?.stopScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Handles the report that reportNullViewModel deferred; the fragment is resumed now, so it
        // logs the error instead of deferring again.
        if (resumeRefresh) {
            resumeRefresh = false
            reportNullViewModel()
        }
    }

    protected open fun createLayoutManager(): LinearLayoutManager =
        CenterItemLayoutManager(requireUnwrappedContext()) // Linear Layout manager can be overridden only if needed.
}
