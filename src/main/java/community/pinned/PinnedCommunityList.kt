/*
 * Feeds a horizontal strip with the communities the user is a member of or owns, loaded in a
 * single request. Until that request returns, getPageItems supplies five loading placeholders.
 * fetchNextPage loads on an io thread and handles the result on the main thread, where buildItems
 * posts the real items and clears firstPage, so canLoadMore becomes false. A failure sets the flag
 * that isEnded reports. reset returns the loading, firstPage and failed flags to their starting
 * values, while hiding the strip only cancels the request.
 */
package community.pinned

import android.net.Uri
import app.feed.dao.FeedItem
import app.feed12.TopicShortWithIntroductionFragment
import app.paging.RangeResult
import app.stat2.SinkManager
import app.topic.FollowingCommunities
import app.topic.FollowingTopicManager
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import community.adapter.JoinedAndPinnedAdapter.ItemType
import pm.ListItemModel as ComposerItem
import app.topic.FollowingTopicView
import app.topic.ListItemView
import app.topic.TopicPreviewView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

class PinnedCommunityList(
    private val sinkManager: SinkManager,
    private val listener: PinnedCommunityListener,
    private val followingTopicManager: FollowingTopicManager
) : BaseHorizontalListView.HorizontalListViewModel() {

    interface PinnedCommunityListener {
        fun onEmptyList()
    }

    /**
     * Held so onVisibilityChanged can cancel the request.
     */
    private var disposable: Disposable? = null
    private var loading: Boolean = false
    private var firstPage: Boolean = true
    private var failed = false

    override fun getStatCollector(): SinkManager = sinkManager

    /**
     * Only one page is loaded: once a result arrives, this stays false until reset.
     */
    override fun canLoadMore(): Boolean = firstPage

    /**
     * Stores into failed, which isEnded reports; onLoadFailed sets it and reset clears it.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        failed = enabled
    }

    override fun isEnded(): Boolean =
        failed

    override fun isLoading(): Boolean =
        loading

    override fun getPageItems(): List<FeedItem> =
        run {
            val list = mutableListOf<FeedItem>()
            // Each placeholder gets a random UUID as its id, so the five entries stay distinct.
            list += createLoadingItem()
            list += createLoadingItem()
            list += createLoadingItem()
            list += createLoadingItem()
            list += createLoadingItem()

            return list
        }

    override fun fetchNextPage() {
        loading = true
        disposable =
            followingTopicManager.getFollowingCommunities(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { buildItems(it) },
                    { onLoadFailed(it) }
                )
    }

    /**
     * Hiding the strip cancels an in-flight request, so neither buildItems nor onLoadFailed runs
     * for it; its loading ends here.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible.not()) {
            disposable?.dispose()
            disposable = null
            loading = false
        }
    }

    /**
     * Restores the state the first load starts from: one page allowed, not loading, not failed,
     * with the items set to emptyItems. Any request still in flight is not disposed here.
     */
    override fun reset() {
        super.reset()
        firstPage = true
        loading = false
        setRefreshEnabled(false)
        mutableItems.setValue(emptyItems)
    }

    private fun buildItems(result: RangeResult<FollowingCommunities>) {
        firstPage = false
        loading = false

        // Only the first element of the result is read.
        val dao = result.result.first()

        val items = mutableListOf<FeedItem>()
        val memberCommunityIds = LinkedHashSet<String>()

        // Member communities come first, in their original order and marked pinned. Their ids are
        // recorded so that duplicates can be dropped from the owner list.
        val memberCommunities = dao.memberTopics.map { topic ->
            memberCommunityIds += topic.topicShortFragment.id

            return@map topic.toCommunityItem(true)
        }

        items += memberCommunities

        // Owner communities that are also member communities are skipped, so each id appears once;
        // communities that are only owned are marked not pinned.
        val ownerCommunities = dao.ownerTopics.filter { topic ->
            memberCommunityIds.contains(topic.topicShortFragment.id).not()
        }.map { topic ->
            return@map topic.toCommunityItem(false)
        }

        items += ownerCommunities

        // The number kept is capped at the count of owner topics, including any removed above as
        // duplicates. Example: 3 member and 2 owner topics, one of them shared, give 4 items, of
        // which 2 are kept; with totalCount 10, countLeft is 8.
        val visibleItems = items.take(dao.ownerTopics.size).toMutableList()
        val countLeft = dao.totalCount - visibleItems.size

        // A see-all entry is added only when totalCount exceeds the number kept. Its label is the
        // count plus a "+" below 99, so 8 becomes "8+"; from 99 upward it is "99+".
        if (countLeft > 0) {
            visibleItems +=
                ComposerItem(
                    id = "COMMUNITY_PINNED_AND_JOINED_SEE_ALL_ID",
                    type = ItemType.SEE_ALL,
                    data =
                        FollowingTopicView.Data(
                            countText = if (countLeft < 99) "$countLeft+" else "99+",
                            statTarget = "::NoStatTarget::"
                        )
                )
        }

        // The see-all entry counts as an item, so this fires only when nothing is kept and
        // totalCount is not above zero.
        if (visibleItems.isEmpty()) {
            listener.onEmptyList()
        }

        // postValue hands the list to observers on a later main-thread pass, even though this code
        // already runs on the main thread.
        mutableItems.postValue(visibleItems)
    }

    /**
     * The throwable is not inspected; clearing loading and setting failed is what lets isEnded
     * report the failure.
     */
    private fun onLoadFailed(throwable: Throwable) {
        loading = false
        setRefreshEnabled(true)
    }

    private fun createLoadingItem(): FeedItem {
        return ComposerItem(
            id = UUID.randomUUID().toString(),
            type = ItemType.LOADING,
            data = ListItemView.Data(statTarget = "::NoStatTarget::")
        )
    }

    /**
     * Uses the small photo size; a community with no profile or photo gets a null profilePhoto.
     */
    private fun TopicShortWithIntroductionFragment.toCommunityItem(isPinned: Boolean): FeedItem {
        return ComposerItem(
            id = topicShortFragment.id,
            type = ItemType.COMMUNITY,
            data =
                TopicPreviewView.TopicPreviewData(
                    topicId = topicShortFragment.id,
                    profilePhoto =
                        topicShortFragment.profile?.photo?.let { photo ->
                            val size = photo.sizeS.photoFragment

                            return@let PhotoInfo(
                                photo.id,
                                Uri.parse(size.src),
                                photoPixelateString = photo.pixelate,
                                photoW = size.width,
                                photoH = size.height
                            )
                        },
                    topicName = topicShortFragment.name,
                    subscriptionStatus = status,
                    isPinned = isPinned,
                    statTarget = topicShortFragment.stat_target
                )
        )
    }
}
