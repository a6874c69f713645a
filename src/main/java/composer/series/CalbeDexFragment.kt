/*
 * Shows a refreshable list of series for the user to pick from, and reports each pick or unpick to
 * the hosting activity. The layout binding is created in createContentView and cleared in
 * onDestroyView, so the list and swipe-refresh getters return null outside that window.
 * createViewModel reads the fragment arguments made by newArguments: the page id becomes the
 * pager's query, and an optional preselected series sets the pager's seriesId. Selection changes
 * come back through notifySeriesSelected.
 */
package composer.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.feed.util.ParcelableCompat
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData.AddedToSeriesData
import composer.series.view.SeriesSelectView
import feed.series.bookmark.BookmarkSeriesPager
import series.ui.SeriesAdapter

class CalbeDexFragment : SeriesBaseFragment<SeriesAdapter.ViewType, SeriesSelectView>(), SeriesSelectView {
    interface SeriesSelectionListener {
        /**
         * Receives null when the series was deselected rather than selected.
         */
        fun onAddedToSeries(addedToSeriesData: AddedToSeriesData?)
    }

    override fun getScreenName(): String = "post_create:option:series_option"

    private var _binding: FragmentBaseListPrimaryBinding? = null
    /**
     * Throws if read before createContentView or after onDestroyView; the getters below use
     * _binding directly so they return null instead.
     */
    private val binding get() = _binding!!
    private var seriesSelected = false

    override fun getSwipeRefreshLayout() =  _binding?.swipeRefreshLayout

    override fun onSeriesChanged(seriesId: String) {

    }

    override fun onSeriesClicked(seriesId: String) {

    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val recyclerView: RecyclerView? get() = _binding?.recyclerView

    override fun isSeriesSelected(): Boolean = seriesSelected

    override fun isSeriesEnabled(): Boolean = true

    override fun notifySeriesSelected(seriesId: String, seriesName: String, isSeriesSelected: Boolean) {
        // Data is built only for a selection; a deselection sends null so the host can clear its
        // choice.
        val currentSelectedSeries = if (isSeriesSelected) {
            AddedToSeriesData(seriesId, seriesName)
        } else null

        (activity as? SeriesSelectionListener)?.onAddedToSeries(currentSelectedSeries)
    }

    override fun createAdapter(): DaoListManager = SeriesAdapter(getAppExecutors(), this)

    override fun createViewModel(): PagingViewModel {
        val viewModel by viewModels<BookmarkSeriesPager>()

        // The !! throws if arguments are missing or lack SERIES_PAGE_ID; newArguments always puts
        // it.
        val userId = arguments?.getString(SERIES_PAGE_ID)!!
        viewModel.query = userId

        arguments?.let {
            val selectedSeries = ParcelableCompat.getParcelableCompat(it,SELECTED_SERIES,AddedToSeriesData::class.java)
            selectedSeries?.let {
                viewModel.seriesId = it.seriesId
                // Removing the key after applying it means a later createViewModel call on the
                // same arguments finds no preselection and leaves seriesId untouched.
                arguments?.remove(SELECTED_SERIES)
            }
        }
        return viewModel
    }

    override fun onViewReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val SERIES_PAGE_ID = "SERIES_PAGE_ID"

        private const val SELECTED_SERIES = "SELECTED_SERIES"

        fun newInstance(arguments: Bundle?): CalbeDexFragment = CalbeDexFragment().apply {
            this.arguments = arguments
        }

        /**
         * seriesId may be null; the read in createViewModel then returns null and no preselection
         * is applied.
         */
        fun newArguments(pageId: String, seriesId: AddedToSeriesData?): Bundle = Bundle().apply {
            putString(SERIES_PAGE_ID, pageId)
            putParcelable(SELECTED_SERIES, seriesId)
        }
    }
}
