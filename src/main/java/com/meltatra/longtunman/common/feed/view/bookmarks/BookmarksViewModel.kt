/*
 * Loads the user's bookmarks with one GraphQL query and turns them into items for a horizontal
 * list. fetchNextPage starts the query on the io scheduler and delivers the result on the main
 * thread. onBookmarksLoaded first reports the server's total count to the registered
 * OnCountListener, then maps article, location and series fragments through one shared item
 * builder and publishes the result to mutableItems. The loading, ended and hasMore flags answer
 * the base class's paging queries, and the stored Disposable lets a hidden row drop a request that
 * is still in flight.
 */
package com.meltatra.longtunman.common.feed.view.bookmarks

import app.account4.toAccountModel
import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.feed.dao.FeedItem
import app.feed12.ArticleInvestShortFragment
import app.feed12.BookmarkArticleBookmarkFragment
import app.feed12.BookmarkData
import app.feed12.BookmarkLocationFragment
import app.feed12.BookmarkSeriesBookmarkFragment
import app.feed12.OtherBookmarkFragment
import app.graphql3.BookmarksQuery
import app.injection2.ApplicationHolder
import mapper.toPhotoInfo
import app.post.PostType
import app.stat2.SinkManager
import app.schema.BookmarkAction
import java.util.concurrent.TimeUnit

class BookmarksViewModel(
    private val sinkManager: SinkManager
)
    : HorizontalListViewModel() {

    /**
     * Subscription for the current query, cleared when the row is hidden.
     */
    private var disposable: Disposable? = null
    private var loading: Boolean = false
    private var ended: Boolean = false
    /**
     * Starts as true so the first fetchNextPage is allowed. A successful response sets it to
     * false, so the bookmarks load as a single page.
     */
    private var hasMore: Boolean = true

    override fun isLoading() = loading

    override fun isEnded() = ended

    /**
     * The flag passed in here is the value that isEnded later reports.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        ended = enabled
    }

    override fun canLoadMore() = hasMore
    private var countListener: OnCountListener? = null

    override fun getStatCollector(): SinkManager = sinkManager

    /**
     * Empty because items are published through mutableItems instead.
     */
    override fun getPageItems(): List<FeedItem> = emptyList()

    override fun fetchNextPage() {
        loadBookmarks()
    }

    override fun onVisibilityChanged(isViewed: Boolean) {
        // Hiding the row drops the pending request, so no callback runs after that; loading ends
        // here.
        if (!isViewed) {
            disposable?.dispose()
            disposable = null
            loading = false
        }
    }

    /**
     * The five photo sizes go to the query in the order cover, badge, poster, avatar, carousel.
     * Results are observed on the main thread, so the callbacks can update views and listeners
     * directly.
     */
    private fun loadBookmarks() {
        loading = true
        val query = BookmarksQuery(
            ApplicationHolder.getApplication().photoSizeUtil.coverSize,
            ApplicationHolder.getApplication().photoSizeUtil.badgeSize,
            ApplicationHolder.getApplication().photoSizeUtil.posterSize,
            ApplicationHolder.getApplication().photoSizeUtil.avatarSize,
            ApplicationHolder.getApplication().photoSizeUtil.carouselSize
        )
        disposable = ApplicationHolder.getApplication().bditApolloClient.query(query, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onBookmarksLoaded, this::onLoadError)
    }

    /**
     * If response.c or bookmarks is null, the method returns before changing any flags. The count
     * is reported before mapping, so the view's empty state follows the server total and not the
     * size of the mapped list.
     */
    private fun onBookmarksLoaded(response: n4.e_2<BookmarksQuery.Data>) {
        val data = response.c ?: return
        val bookmarks = data.bookmarks ?: return
        loading = false
        hasMore = false
        countListener?.onCount(bookmarks.count)
        // Fragments of any other type map to null and are dropped, so the list can be shorter than
        // bookmarks.count.
        val bookmarkItems = bookmarks.range.data.mapNotNull { item -> when (val bookmarkData = item.bookmarkFragment) {
            is BookmarkArticleBookmarkFragment -> toPostItem(bookmarkData.onBookmarkArticle)
            is BookmarkLocationFragment -> toLocationItem(bookmarkData.onBookmarkLocation)
            is BookmarkSeriesBookmarkFragment -> toSeriesItem(bookmarkData.onBookmarkSeries)
            else -> null
        }}
        // With a count of 10 and DEFAULT_ITEM_COUNT at 6, the first item's data gets a count of 4.
        // This only happens when the first item is a ComposerItem.
        if (bookmarks.count > DEFAULT_ITEM_COUNT) {
            val firstItem = bookmarkItems.firstOrNull() as? ComposerItem
            (firstItem?.data as BookmarkShortcutView.Data?)?.count = (bookmarks.count - DEFAULT_ITEM_COUNT)
        }
        mutableItems.value = bookmarkItems

        // The pending scroll is posted again only when it equals PendingScrollData(0, 0).
        if (pendingScroll == HorizontalListViewModel.PendingScrollData(0, 0)) {
            postScroll(pendingScroll)
        }
    }

    /**
     * Only loading is cleared, so hasMore stays true and canLoadMore keeps returning true after an
     * error.
     */
    private fun onLoadError(throwable: Throwable) {
        loading = false
    }

    /**
     * The location id fills the item id, the image tag and the creatorId slot. The creator name
     * and playlist values are null.
     */
    private fun toLocationItem(location: BookmarkData.OnBookmarkLocation): ComposerItem {
        val locationData = location.location.locationShortFragment
        return createBookmarkItem(
            locationData.id,
            locationData.id,
            locationData.toPhotoInfo(),
            PostType.LOCATION,
            null,
            locationData.id,
            null,
            null,
            null,
            locationData.bookmark?.action ?: BookmarkAction.none,
            null
        )
    }

    /**
     * The series cover comes from its sizeM variant, and a missing cover gives a null image.
     */
    private fun toSeriesItem(series: BookmarkData.OnBookmarkSeries): ComposerItem {
        val seriesData = series.series.seriesTeaserFragment
        return createBookmarkItem(
            seriesData.id,
            seriesData.id,
            seriesData.profile.cover?.let {
                val photoFragment = it.sizeM.photoFragment
                PhotoInfo(it.id, Uri.parse(photoFragment.src), it.pixelate, photoFragment.width, photoFragment.height)
            },
            PostType.SERIES,
            null,
            seriesData.id,
            null,
            null,
            null,
            seriesData.bookmark?.action ?: BookmarkAction.none,
            null
        )
    }

    /**
     * Audio times arrive in seconds and become milliseconds, so 90 seconds becomes 90000. Without
     * audio, play time and duration become 0 while playlistId stays null.
     */
    private fun toPostItem(onBookmarkArticle: BookmarkData.OnBookmarkArticle): ComposerItem {
        val post = onBookmarkArticle.article.articlePreviewFragment

        val postImage = post.teaser.photo?.let {
            val photoFragment = it.sizeM.photoFragment
            PhotoInfo(it.id, Uri.parse(photoFragment.src), it.pixelate, photoFragment.width, photoFragment.height)
        }
        val postType = PostType.from(post.type)

        val playlistData = post.attachment?.onArticleAttachmentAudio?.audio
        val postId = post.id
        val creatorName = post.creator.accountFragment.toAccountModel().name
        val creatorId = post.creator.accountFragment.toAccountModel().id
        val playlistId = playlistData?.audioFragment?.id
        val playlistPlayTime = TimeUnit.SECONDS.toMillis(playlistData?.audioFragment?.last_played_sec?.toLong() ?: 0L)
        val playlistDuration = TimeUnit.SECONDS.toMillis(playlistData?.audioFragment?.duration?.toLong() ?: 0L)
        val postBookmarkButtonAction = post.bookmark?.action ?: BookmarkAction.none
        val articleInvest = post.invest?.articleInvestShortFragment
        return createBookmarkItem(
            postId,
            postId,
            postImage,
            postType,
            creatorName,
            creatorId,
            playlistId,
            playlistPlayTime,
            playlistDuration,
            postBookmarkButtonAction,
            articleInvest
        )
    }

    /**
     * Every caller passes the same id for the item id and the image tag. Each item gets the
     * BOOKMARK view type.
     */
    private fun createBookmarkItem(id: String,
                                   imageViewTag: String,
                                   imageData: PhotoInfo?,
                                   postType: PostType,
                                   creatorName: String?,
                                   creatorId: String?,
                                   playlistId: String?,
                                   playlistPlayTime: Long?,
                                   playlistDuration: Long?,
                                   bookmarkAction: BookmarkAction,
                                   articleInvest: ArticleInvestShortFragment?): ComposerItem =
        ComposerItem(
            id,
            BookmarkShortcutAdapter.ViewType.BOOKMARK,
            BookmarkShortcutView.Data(
                imageViewTag,
                imageData,
                postType,
                creatorName,
                creatorId,
                playlistId,
                playlistPlayTime,
                playlistDuration,
                null,
                bookmarkAction,
                articleInvest
            )
        )

    companion object {
        // Bookmark count above which the surplus is written onto the first item.
        const val DEFAULT_ITEM_COUNT = 6
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    fun setCountListener(countListener: OnCountListener) {
        this.countListener = countListener
    }

    fun interface OnCountListener {
        fun onCount(itemCount: Int)
    }
}
