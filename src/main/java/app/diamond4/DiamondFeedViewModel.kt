package app.diamond4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.BaseListViewModel
import app.billing.PurchaseManager
import app.content.list.ContentListAdapter.ViewType
import app.diamond.action.AuthorActionListener
import app.diamond.ui2.AuthorCardView
import app.diamond.ui2.DiamondSendListBottomView
import app.feed.dao.FeedItem
import pm.ListItemModel as ComposerItem
import app.paging.RangeResult
import app.profile.mapping.ImageLoading
import app.stat2.SinkManager
import app.share.options.ArticleMapper
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import fi0.p_2

/**
 * Pages through the diamond gifts of one article, PAGE_SIZE entries per request, and publishes the
 * diamond balance taken from the first page.
 */
class DiamondFeedViewModel(private val diamondManager: PurchaseManager, sinkManager: SinkManager, externalAnalyticsUtil: EventTracker) : BaseListViewModel(sinkManager, externalAnalyticsUtil), AuthorActionListener {
    private var pageNumber: Int = 0
    var nextCursor: String? = null

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var articleId: String

    private val mutableDiamondBalance = MutableLiveData(0L)
    val diamondBalance: LiveData<Long> = mutableDiamondBalance

    val openProfileState = MutableLiveData<OpenProfileViewState>()

    protected val pageSize: Int = PAGE_SIZE
    /**
     * pageNumber is never changed in this class, so this returns 0.
     */
    override fun getInitialCount(): Int {
        return pageNumber
    }

    /**
     * articleId must be set through loadArticle first, or this throws because the lateinit
     * property is unset.
     */
    override fun createObservable(): p_2<LoadNextResult> {
        return diamondManager.giftDiamonds(articleId, nextCursor, pageSize)
            .subscribeOn(aj0.a_2.b())
            .observeOn(hi0.a_2.a())
            .map(this::buildViewState)
    }

    override fun onReset() {
    }

    private fun buildViewState(response: RangeResult<*>): LoadNextResult {
        // A null cursor marks the first page, so only that response sets the balance; a null
        // totalCount becomes 0.
        if (nextCursor == null) {
            mutableDiamondBalance.setValue(response.totalCount ?: 0L)
        }

        val itemList = ArrayList<FeedItem>()
        val result = response.result
        result.forEach {
            // An entry with a transition counts as a page, otherwise as a user.
            val accountType =
                if (it.transition != null) AuthorType.PAGE else AuthorType.USER
            val pageInfo =
                if (accountType == AuthorType.PAGE) it.transition?.pageOnAccountFragment else null
            val userInfo =
                if (accountType == AuthorType.PAGE) null else it.phase?.userOnAccountFragment


            // The !! throws when the info for the chosen account type is missing, so every entry
            // needs an id on its page or user side.
            val authorFollowCard = AuthorCardView.AuthorCardData(
                viewTag = it.fragmentId,
                profileId = if (accountType == AuthorType.PAGE) pageInfo?.id!! else userInfo?.id!!,
                accountType = accountType,
                title = if (accountType == AuthorType.PAGE) pageInfo?.name ?: "" else userInfo?.name ?: "",
                followers = if (accountType == AuthorType.PAGE) pageInfo?.alias ?: "" else userInfo?.alias ?: "",
                profileImageUri = if (accountType == AuthorType.PAGE) pageInfo?.let { ImageLoading.toPhotoInfo(it) } else userInfo?.let { ArticleMapper.toPhotoInfo(it) },
                followingCount = it.index,
                verifiedTime = if (accountType == AuthorType.PAGE) pageInfo?.verifiedTime else userInfo?.verifiedTime,
                officialAccountType = it.transition?.pageOnAccountFragment?.officialAccount?.type,
                layoutBiasStatTarget = "::NoStatTarget::"
            )

            itemList.add(
                ComposerItem(

                    id = it.fragmentId,
                    type = ViewType.LIST_ITEM,
                    data = authorFollowCard
                )
            )
        }

        when {
            // The empty placeholder is added only when the first page has no entries; an empty
            // later page adds nothing.
            itemList.isEmpty() && nextCursor == null -> itemList.add(getDefaultItem())
            // Only an explicit false adds the bottom row; a null hasMore ends paging below but
            // shows no bottom row.
            response.hasMore == false -> itemList.add(
                ComposerItem(
                    id = "LIST_BOTTOM",
                    type = ViewType.LIST_BOTTOM,
                    data = DiamondSendListBottomView.Data("::NoStatTarget::")
                )
            )
        }

        // This must stay after the checks above, which read nextCursor to tell whether this is the
        // first page.
        nextCursor = response.lastId

        // A null hasMore is treated as no further page.
        return LoadNextResult(itemList.toTypedArray(), response.hasMore ?: false)
    }

    /**
     * Each call publishes a new state, so isHandle starts false again.
     */
    override fun openProfile(identityId: String, identityType: AuthorType) {
        openProfileState.value = OpenProfileViewState(
            accountId = identityId,
            accountType = identityType
        )
    }

    /**
     * Clearing the cursor makes the next load start from the first page and refresh the balance.
     */
    override fun cancelRequests() {
        nextCursor = null
    }

    fun loadArticle(articleId: String) {
        this.articleId = articleId
    }

    override fun getDefaultItem(): FeedItem {
        val defaultItem = ComposerItem(
            id = "EMPTY",
            type = ViewType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                icon = 2131231164,
                title = R.string.feed__diamond_empty_title,
                subtitle = R.string.feed__diamond_empty_description,
                action = null
            ),
        )
        return defaultItem
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
