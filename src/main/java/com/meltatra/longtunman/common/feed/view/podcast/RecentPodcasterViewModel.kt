/*
 * Pages through recent podcasters for one feed, starting from the given items and cursor.
 * fetchNextPage queries GraphQL on the io scheduler with the cursor as beforeId and handles the
 * result on the main thread. Results are appended to loadedItems and pushed to mutableItems. The
 * base list reads the state shared by these methods: cursor, hasMore, isLoading and isEnded.
 * Hiding the view cancels a pending request.
 */
package com.meltatra.longtunman.common.feed.view.podcast

import app.feed.dao.FeedItem
import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.disposables.Disposable
import app.business.data.ImageSizes
import app.coroutine.context.e_2
import app.coroutine.context.y0_2
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery
import app.stat2.SinkManager

class RecentPodcasterViewModel(
    private val feedId: String,
    data: MutableList<FeedItem>,
    private var cursor: String?,
    private val sinkManager: SinkManager,
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient
) : BaseHorizontalListView.HorizontalListViewModel() {

    /**
     * This is the caller's list itself, not a copy. Appends in applyResponse change it, and
     * mutableItems receives this same instance each time.
     */
    private val loadedItems: MutableList<FeedItem> = data
    private var hasMore = true
    private var isLoading = false
    private var isEnded = false
    private var disposable: Disposable? = null

    init {
        mutableItems.setValue(data)
        // A null cursor means there is no further page, so canLoadMore returns false from the
        // start.
        setHasMore(cursor != null)
    }

    override fun getStatCollector(): SinkManager {
        return sinkManager
    }

    override fun canLoadMore(): Boolean {
        return hasMore
    }

    override fun isEnded(): Boolean {
        return isEnded
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun getPageItems(): List<FeedItem> {
        // Always empty; items are delivered only through mutableItems.
        return emptyList()
    }

    /**
     * There is no check of isLoading or hasMore here, so callers must consult canLoadMore and
     * isLoading first. The subscription is stored so onVisibilityChanged can cancel it.
     */
    override fun fetchNextPage() {
        setLoading(true)

        disposable = apolloClient.observeQuery(
            FeedHomePodcastRecentPodcasterLoadNextQuery(
                at = feedId,
                beforeId = y0_2.a.c(cursor),
                sizeProfilePhotoS = photoSizeUtil.badgeSize,
                sizeProfilePhotoM = photoSizeUtil.posterSize
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { applyResponse(it) },
                { applyError(it) }
            )
    }

    /**
     * Cancelling clears isLoading so a later fetch can start. Nothing is appended, and the cursor
     * stays where it was.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            disposable?.dispose()
            disposable = null
            setLoading(false)
        }
    }

    /**
     * isEnded simply reports the last value passed here; applyError passes true.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        isEnded = enabled
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Loading is cleared first on every response. If any link in the chain to accounts is null,
     * cursor, hasMore and the items stay unchanged.
     */
    private fun applyResponse(response: e_2<FeedHomePodcastRecentPodcasterLoadNextQuery.Data>) {
        setLoading(false)
        val accounts = response.c?.feed?.range?.data?.firstOrNull()?.onFeedItemRecentPodcaster?.accounts
        if (accounts != null) {
            // The next cursor is range.before. For example, before = "x" keeps paging from "x",
            // while null sets hasMore to false.
            setHasMore(accounts.range.before != null)
            cursor = accounts.range.before
            loadedItems.addAll(
                accounts.range.data.mapNotNull { item ->
                    // Falls back to the sponsored page when there is no plain page
                    val page = item.searchItemAccountFragment.asOnSearchItemPage()?.page?.pageOnAccountFragment
                        ?: item.searchItemAccountFragment.asOnSearchItemPageSponsor()?.page?.pageOnAccountFragment
                    // Entries with neither a plain nor a sponsored page are dropped by mapNotNull.
                    if (page != null) {
                        // The item id prefers the fragment id and falls back to the page id when
                        // that is null.
                        ComposerItem(
                            id = item.searchItemAccountFragment.id ?: page.id,
                            type = RecentPodcasterAdapter.ViewType.RECENT_PODCAST,
                            data = PodcastItemView.Data(
                                accountId = page.id,
                                _accountName = page.name.orEmpty(),
                                _accountPhoto = page.profile?.photo?.let { photo ->
                                    val photoFragment = photo.sizeS.photoFragment
                                    // Only the sizeS photo is used. A missing profile or photo
                                    // yields a null _accountPhoto.
                                    PhotoInfo(
                                        photo.id,
                                        Uri.parse(photoFragment.src),
                                        photo.pixelate,
                                        photoFragment.width,
                                        photoFragment.height
                                    )
                                },
                                statTarget = item.searchItemAccountFragment.typename
                            )
                        )
                    } else null
                }
            )
            // The same list instance is set again, so observers see the old items followed by the
            // new ones.
            mutableItems.setValue(loadedItems)
        }
    }

    /**
     * The error is not inspected. The list is marked ended, while cursor and hasMore keep their
     * earlier values.
     */
    private fun applyError(error: Throwable) {
        setLoading(false)
        setRefreshEnabled(true)
    }
}
