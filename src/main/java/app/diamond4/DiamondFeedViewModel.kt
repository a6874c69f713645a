/*
 * Pages through the diamond gifts sent for one article and turns each page into feed items for a
 * list. It also exposes the total diamond count and profile-open requests as LiveData.
 * createObservable builds the request for the next page and maps its result through
 * buildViewState. That step also advances nextCursor, so each call fetches the page after the last
 * one. loadArticle must run before the first load. cancelRequests clears the cursor, so the next
 * load starts again from the first page and republishes the balance.
 */
package app.diamond4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.BaseListViewModel
import app.billing.PurchaseManager
import app.content.list.ContentListAdapter.ViewType
import app.content.listener.ViewListener as AuthorActionListener
import app.diamond.ui2.AuthorCardView
import app.diamond.ui2.DiamondSendListBottomView
import app.feed.dao.FeedItem
import app.feed12.DiamondTransferFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.paging.RangeResult
import pageprofile.PageMapper
import app.stat2.SinkManager
import userprofile.UserMapper
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.core.Single

class DiamondFeedViewModel(private val diamondManager: PurchaseManager, sinkManager: SinkManager, externalAnalyticsUtil: EventTracker) : BaseListViewModel(sinkManager, externalAnalyticsUtil), AuthorActionListener {
    private var pageNumber: Int = 0
    /**
     * Cursor for the next page. Null means the next request is for the first page, which is also
     * when buildViewState sets the balance.
     */
    var nextCursor: String? = null

    /**
     * Set by loadArticle and read by createObservable, so a load before loadArticle throws
     * UninitializedPropertyAccessException.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var articleId: String

    /**
     * Holds the total count from the first page and stays at 0 until that page arrives.
     */
    private val mutableDiamondBalance = MutableLiveData(0L)
    val diamondBalance: LiveData<Long> = mutableDiamondBalance

    /**
     * Each author click posts a new OpenProfileViewState here.
     */
    val openProfileState = MutableLiveData<OpenProfileViewState>()

    protected val pageSize: Int = PAGE_SIZE
    override fun getInitialCount(): Int {
        return pageNumber
    }

    /**
     * The request runs on the io scheduler. observeOn comes before map, so buildViewState, which
     * calls setValue on LiveData, runs on the main thread. Each request asks for pageSize, which
     * is 20, entries.
     */
    override fun createObservable(): Single<LoadNextResult> {
        return diamondManager.giftDiamonds(articleId, nextCursor, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::buildViewState)
    }

    fun onReset() {
    }

    private fun buildViewState(page: RangeResult<DiamondTransferFragment>?): LoadNextResult {
        // A null page throws NullPointerException here and fails the load.
        val response = page!!
        // Only the first page, fetched while nextCursor is still null, sets the balance. A missing
        // totalCount shows as 0.
        if (nextCursor == null) {
            mutableDiamondBalance.setValue(response.totalCount ?: 0L)
        }

        val itemList = ArrayList<FeedItem>()
        val result = response.result
        result.forEach {
            // An entry sent from a page counts as a page, otherwise as a user.
            val accountType =
                if (it.from.page != null) AuthorType.PAGE else AuthorType.USER
            // Only one of pageInfo and userInfo is taken, matching accountType; the other stays
            // null.
            val pageInfo =
                if (accountType == AuthorType.PAGE) it.from.page?.pageOnAccountFragment else null
            val userInfo =
                if (accountType == AuthorType.PAGE) null else it.from.user?.userOnAccountFragment


            // identityId needs the chosen page or user fragment to be present, since !! throws
            // otherwise. A missing name or alias becomes an empty string.
            val authorFollowCard = AuthorCardView.Data(
                id = it.id,
                identityId = if (accountType == AuthorType.PAGE) pageInfo?.id!! else userInfo?.id!!,
                identityType = accountType,
                displayName = if (accountType == AuthorType.PAGE) pageInfo?.name ?: "" else userInfo?.name ?: "",
                userName = if (accountType == AuthorType.PAGE) pageInfo?.alias ?: "" else userInfo?.alias ?: "",
                photo = if (accountType == AuthorType.PAGE) pageInfo?.let { PageMapper.getPhotoS(it) } else userInfo?.let { UserMapper.getPhotoS(it) },
                quantity = it.quantity,
                accountVerifiedTime = if (accountType == AuthorType.PAGE) pageInfo?.verified_time else userInfo?.verifiedTime,
                pageOfficialAccount = it.from.page?.pageOnAccountFragment?.official_account?.type,
                statTarget = "::NoStatTarget::"
            )

            itemList.add(
                ComposerItem(

                    id = it.id,
                    type = ViewType.LIST_ITEM,
                    data = authorFollowCard
                )
            )
        }

        when {
            // nextCursor still holds the cursor used for this request, so an empty result on the
            // first page gives the empty item. That case wins over the list bottom even when
            // hasMore is false. Example: a first page with no gifts gives [EMPTY], while a later
            // page with hasMore false gives its items plus LIST_BOTTOM.
            itemList.isEmpty() && nextCursor == null -> itemList.add(getDefaultItem())
            response.hasMore == false -> itemList.add(
                ComposerItem(
                    id = "LIST_BOTTOM",
                    type = ViewType.LIST_BOTTOM,
                    data = DiamondSendListBottomView.Data("::NoStatTarget::")
                )
            )
        }

        // Advanced only after the checks above, which rely on the old value.
        nextCursor = response.lastId

        // A null hasMore counts as false and ends paging.
        return LoadNextResult(itemList.toTypedArray(), response.hasMore ?: false)
    }

    /**
     * Forwards the tapped author's id and type to openProfileState.
     */
    override fun onAuthorClick(identityId: String, identityType: AuthorType) {
        openProfileState.value = OpenProfileViewState(
            accountId = identityId,
            accountType = identityType
        )
    }

    override fun cancelRequests() {
        // Clearing the cursor makes the next createObservable fetch the first page again.
        nextCursor = null
    }

    fun loadArticle(articleId: String) {
        this.articleId = articleId
    }

    /**
     * Shown as the only item when the first page has no gifts.
     */
    override fun getDefaultItem(): FeedItem {
        val defaultItem = ComposerItem(
            id = "EMPTY",
            type = ViewType.EMPTY,
            data = EmptyUITemplateView.EmptyUIData(
                emptyDrawableResId = 2131231164,
                titleResId = R.string.feed__diamond_empty_title,
                descriptionResId = R.string.feed__diamond_empty_description,
                emptyButtonTextResId = null
            ),
        )
        return defaultItem
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
