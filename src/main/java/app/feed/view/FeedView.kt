/*
 * Shows a feed section as a vertical RecyclerView list. It flattens the section's built entries
 * into one list of FeedItem and submits a copy of that list to a FeedAdapter. Assigning
 * appExecutors creates the adapter with this view as its horizontal view-model provider, and the
 * feedAdapterV2 setter attaches it to the RecyclerView and starts it empty. updateFeed and
 * updateData rebuild the list from a FeedViewData, while onError splices a fresh build of the last
 * stored section in place of the entries with a failing id. Until appExecutors is set no adapter
 * exists, so every submit is dropped.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeedPreviewBinding
import app.executor2.AppExecutors
import app.feature.contract.ItemsListener
import app.feed.dao.FeedItem
import app.feed.dao.FeedItem as HorizontalFeedItem
import app.feed9.FeedGroupDao
import app.feed5.FeedItemSection
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedAdapter
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedHorizontalAdapterFactory
import dao.DaoDataHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class FeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedView.FeedViewData, Any>,
    FeedHorizontalAdapterFactory, ItemsListener, DataView {

    override var daoId = ""

    override var listener: Any? = null
    override var data: FeedViewData? = null
    /**
     * Holds the last section passed to updateFeed; onError rebuilds from it and does nothing while
     * it is still null.
     */
    private var feedData: FeedItemSection? = null
    private val binding: FeedPreviewBinding
    /**
     * Holds the flattened entries that back the adapter; they are changed in place and only ever
     * handed out as a copy.
     */
    private val items: MutableList<FeedItem> = ArrayList()
    /**
     * Each non-null assignment builds a new FeedAdapter that replaces any earlier one, while
     * assigning null keeps the current adapter.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            if (value != null) {
                feedAdapterV2 = FeedAdapter(
                    null,
                    null,
                    feedAppExecutors = value,
                    feedHListViewModelProvider = this,
                    presenterFactory = null,
                    screen = null
                ).apply {
                    backgroundColor = R.color.containerSecondary
                }
            }
        }
    override var brareNix: DataWatcher? = object : DataWatcher() {
        // true when the feed item ids differ
        override fun areDataEqual(data: ViewData, dataOther: ViewData?): Boolean {
            return (data as? FeedViewData)?.feedItem?.itemId !=
                    (dataOther as? FeedViewData)?.feedItem?.itemId
        }

        // Returns null when the data is not a FeedViewData or bindAndLoad yields nothing;
        // otherwise the returned disposable is wrapped in a CompositeDisposable.
        override fun subscribe(data: ViewData, updateCallback: () -> Unit): Disposable? {
            return (data as? FeedViewData)?.feedItem?.bindAndLoad(this@FeedView)?.let {
                CompositeDisposable(it)
            }
        }
    }

    /**
     * The adapter starts with an empty list, so entries built before it was attached appear only
     * after the next submitItems call.
     */
    var feedAdapterV2: FeedAdapter? = null
        set(value) {
            field = value
            if (value != null) {
                binding.recyclerView.adapter = value.adapter
                value.submitList(emptyList())
            }
        }

    init {
        binding = FeedPreviewBinding.inflate(LayoutInflater.from(context), this, true)

        // LinearLayoutManager defaults to vertical orientation.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun updateFeed(daoId: String, data: FeedViewData) {
        items.clear()

        // Example: a section building [A, Group(B, C)] flattens to [A, B, C]; group members that
        // are not FeedItem are dropped.
        val feedSection = data.feedItem
        val feedSectionItems = feedSection.buildItems()
        val feedItemList = ArrayList<FeedItem>()
        for (feedItem in feedSectionItems) {
            if (feedItem is FeedGroupDao) {
                feedItemList.addAll(feedItem.items.filterIsInstance<FeedItem>())
            } else {
                // Any entry that is not a group must be a FeedItem, otherwise this cast throws
                // ClassCastException.
                feedItemList.add(feedItem as FeedItem)
            }
        }

        items.addAll(feedItemList)
        this.feedData = feedSection
        submitItems()
    }

    override fun onItemsLoaded(feedId: String, firstIndex: Int, daoList: List<*>) {
        for (item in items) {
            item.id == feedId
        }

        // the predicate always answers false, so no item is removed
        items.removeAll { feedItem ->
            feedItem.id == feedId
            false
        }

        submitItems()
    }

    override fun createHorizontalAdapter(data: HorizontalFeedItem): BaseHorizontalListView.HorizontalListViewModel? {
        return null
    }

    override fun onViewRecycled() {
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Passes the raw visibility value to the watcher on every window visibility change.
        brareNix?.attachView(this, visibility)
    }

    override fun onError(feedId: String) {
        feedData?.let { feedSection ->
            val sectionItems = feedSection.buildItems()
            // The index is taken before removal; because it is the first match, removing later
            // duplicates never shifts it, so the insert below stays in range.
            val index = items.indexOfFirst { item -> item.id == feedId }

            if (index > -1) {
                // Example: items [A, X, X, B] with X's id give index 1 and become [A, B], then the
                // section's FeedItem entries are inserted at 1; groups in the new build are not
                // flattened here.
                items.removeAll { feedItem -> feedItem.id == feedId }
                items.addAll(index, sectionItems.filterIsInstance<FeedItem>())
            }

            // Resubmits even when the id was not found, so the adapter then gets an unchanged
            // copy.
            submitItems()
        }
    }

    override fun updateData(daoId: String, data: FeedViewData) {
        updateFeed(daoId, data)
    }

    private fun submitItems() {
        // toList hands the adapter a snapshot, so later edits to items do not change a list it
        // already holds; nothing happens while no adapter exists.
        feedAdapterV2?.submitList(items.toList())
    }

    data class FeedViewData(
        val feedItem: FeedItemSection,
        override val statTarget: String
    ) : ViewData {

        /**
         * Prints with the prefix Data instead of the generated class name.
         */
        override fun toString(): String {
            return "Data(feedItem=$feedItem, statTarget=$statTarget)"
        }
    }

}
