/*
 * Pages through the agencies of one business for a horizontal list. fetchNextPage asks the
 * business repository for pageSize agencies after the current cursor. It runs the request on the
 * IO scheduler and delivers the result on the main thread. A loaded page updates the paging flags
 * and cursor, hands the raw agencies to the listener, then swaps the loading placeholder for view
 * items and publishes a copy through mutableItems. A failure ends paging. Hiding the list cancels
 * the pending request, and clearSeenIds resets all state back to the first page.
 */
package app.sponsor.boost2

import android.net.Uri
import sytevan.BusinessAgenciesAdapter
import app.business.data.BusinessRepository as BusinessUtil
import app.feed.dao.FeedItem
import app.feed12.AgencyPageShortFragment
import app.boost.PlainHeaderView
import pm.ListItemModel as ComposerItem
import app.paging.RangeResult
import app.stat2.SinkManager
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.commentBar.view.IdentityCacheView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.AgencyAuthorView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PagedAuthorList(
    private val businessId: String,
    private val businessUtil: BusinessUtil,
    private val sinkManager: SinkManager
) : BaseHorizontalListView.HorizontalListViewModel() {

    /**
     * True from the start of fetchNextPage until the page loads, fails, the list is hidden or the
     * state is reset.
     */
    private var isLoading: Boolean = false
    /**
     * Mirrors hasMore of the last loaded page and goes back to true on reset.
     */
    private var canLoadMore: Boolean = true
    /**
     * Set by a failed page or setRefreshEnabled(true). It is cleared by clearSeenIds or
     * setRefreshEnabled(false).
     */
    private var isEnded: Boolean = false

    override fun isLoading(): Boolean = isLoading
    override fun canLoadMore(): Boolean = canLoadMore
    override fun isEnded(): Boolean = isEnded

    /**
     * As in the other paged horizontal lists, the flag is the failure state: true ends paging.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        isEnded = enabled
    }
    /**
     * Null requests the first page. After each loaded page it holds that page's lastId.
     */
    private var cursor: String? = null
    private val pageSize = 20
    /**
     * Accumulates every loaded page. Observers only ever get a copy via toList, so later appends
     * do not change a list they already hold.
     */
    private val pageItems = mutableListOf<FeedItem>()
    private var disposable: Disposable? = null
    private var listener: Listener? = null

    interface Listener {
        fun onItems(items: List<AgencyPageShortFragment>)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getStatCollector(): SinkManager = sinkManager

    /**
     * A single loading placeholder keyed by the cursor, e.g. "before::null" before the first page
     * and "before::<lastId>" afterwards, so each page's placeholder has its own id.
     */
    override fun getPageItems(): List<FeedItem> {
        return arrayListOf(
            ComposerItem("before::$cursor", BusinessAgenciesAdapter.ViewType.LOADING, PlainHeaderView.Data("::NoStatTarget::"))
        )
    }

    override fun fetchNextPage() {
        // Loading is marked before subscribing. Because results are observed on the main thread,
        // the callbacks below change paging state only there.
        isLoading = true
        disposable = businessUtil.fetchAgencies(businessId, pageSize, cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.onPageLoaded(it) }, { this.onPageFailed(it) })
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Hiding the list disposes the pending request and ends its loading, so the list can load
        // again when it is shown; no other paging state changes.
        if (!visible) {
            disposable?.dispose()
            disposable = null
            isLoading = false
        }
    }

    override fun clearSeenIds() {
        // The base class is cleared first, then the pending request is disposed so a late result
        // cannot append to the emptied list.
        super.clearSeenIds()
        disposable?.dispose()
        disposable = null
        isLoading = false
        canLoadMore = true
        isEnded = false
        cursor = null
        pageItems.clear()
        // Publishes an empty list, so the view drops all earlier agencies at once.
        mutableItems.value = pageItems.toList()
    }

    private fun onPageLoaded(it: RangeResult<AgencyPageShortFragment>?) {
        if (it == null) return

        isLoading = false
        // For example, a page with hasMore false sets canLoadMore to false, and cursor still moves
        // to that page's lastId.
        canLoadMore = it.hasMore
        cursor = it.lastId

        // The listener receives the agency fragments themselves, before conversion to view items.
        listener?.onItems(it.result)

        val newItems = it.result.toViewItems()
        // Drop the loading placeholder before appending the new page
        pageItems.removeAll { item -> item.itemTypeEnum == BusinessAgenciesAdapter.ViewType.LOADING }
        pageItems.addAll(newItems)
        mutableItems.value = pageItems.toList()
    }

    private fun onPageFailed(it: Throwable) {
        isLoading = false
        // Cursor, canLoadMore and the items already loaded are kept.
        isEnded = true
    }

    /**
     * Each agency becomes an ACCOUNT item keyed by its id, with its page as a PAGE author. The
     * name falls back to an empty string.
     */
    private fun List<AgencyPageShortFragment>.toViewItems(): List<ComposerItem> {
        return map {
            ComposerItem(
                it.id,
                BusinessAgenciesAdapter.ViewType.ACCOUNT,
                AgencyAuthorView.AgencyViewData(
                    it.id,
                    IdentityCacheView.Data(
                        false,
                        IdentityCacheView.Data.Author(
                            it.page.pageOnAccountShortWithProfilePhotoFragment.pageOnAccountShortFragment.id,
                            AuthorType.PAGE,
                            it.page.pageOnAccountShortWithProfilePhotoFragment.pageOnAccountShortFragment.name ?: "",
                            it.page.pageOnAccountShortWithProfilePhotoFragment.profile?.photo?.run {
                                // Uses the small size of the profile photo. The result is null
                                // when the profile or its photo is missing.
                                PhotoInfo(
                                    photoId = id,
                                    photoUri = Uri.parse(sizeS.photoFragment.src),
                                    photoPixelateString = pixelate,
                                    photoH = sizeS.photoFragment.height,
                                    photoW = sizeS.photoFragment.width
                                )
                            },
                        ),
                        "::NoStatTarget::"
                    ),
                    "::NoStatTarget::"
                )
            )
        }
    }
}
