/*
 * Supplies a base list screen for the create-series flow. It inflates a binding that holds the
 * recycler view and swipe-refresh layout, hands both to the base list class, and clears the
 * binding when the view is destroyed. On attach it copies flow data from a host activity that
 * provides it. The mode is read from the fragment arguments on first use.
 */
package series.createseries.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.ErrorInfo
import app.feature.list.BaseListFragment
import app.feed.dao.FeedItem
import app.binding.FragmentCreateSeriesBinding
import com.branotix.core.error.BditCoreError
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesFlowViewModel
import series.createseries.data.CreateSeriesData

abstract class CreateSeriesListFragment<T : FeedItem, VH : RecyclerView.ViewHolder> :
    BaseListFragment<T, VH>(), SeriesPageContract {

    /**
     * Non-null only between onCreateView and onDestroyView, so both view getters return null
     * outside that window.
     */
    private var binding: FragmentCreateSeriesBinding? = null
    /**
     * Lazy, so the arguments are read at the first getMode call: stored int 1 selects the second
     * Mode entry, and missing arguments give index 0.
     */
    private val createMode by lazy { readCreateMode() }
    /**
     * Set only in onAttach, when the activity is a FlowDataProvider with non-null data; reading it
     * unset throws.
     */
    protected lateinit var data: CreateSeriesData

    protected fun getMode() = createMode

    override fun getEmptyStateEnabled(): Boolean = false

    override fun handleError(errorInfo: ErrorInfo): Boolean {
        // A closed flow counts as handled with no further action.
        if (errorInfo is CreateSeriesFlowViewModel.ClosedEvent) return true
        // Known series error codes are handled here; any other error code is reported as unhandled
        return when (val errorCode = (errorInfo.cause as? BditCoreError)?.errorCode) {
            // Only errors without a BditCoreError cause fall through to the base handler.
            null -> super.handleError(errorInfo)
            else -> errorCode == "exceed-limit-series-per-page" || errorCode == "series-not-found"
        }
    }

    override fun getRefreshEnabled(): Boolean = true

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? CreateSeriesFlowViewModel.FlowDataProvider)?.data?.let { data = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateSeriesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getRecyclerView and getSwipeRefreshLayout return null.
        binding = null
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    private fun readCreateMode(): CreateSeriesActivity.Mode =
        CreateSeriesActivity.Mode.entries[arguments?.getInt("CREATE_SERIES_MODE", 0) ?: 0]
}
