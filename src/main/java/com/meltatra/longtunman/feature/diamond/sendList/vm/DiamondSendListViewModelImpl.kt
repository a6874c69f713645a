/*
 * Loads the paged list of accounts that sent diamonds to an article and turns each page of the
 * response into rows for the list adapter. `loadItems` asks `diamondManager` for one page using
 * `articleId` and `nextCursor`, then `transform` builds one row per sender and adds either an
 * empty-state row or a bottom marker before moving the cursor forward. `bindArticle` must run
 * before the first load because `articleId` is lateinit, and `resetCursor` makes the next load
 * start again from the first page. Tapping a sender is passed on through `selectIdentity` to
 * `actionLiveData`.
 */
package com.meltatra.longtunman.feature.diamond.sendList.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ls.DiamondSendListViewModel
import ms.ListBottomView.ListBottomModel
import ms.SendItemView.SendItemModel
import n3.DiamondManager
import ns.IdentitySelectAction
import app.feed.dao.SyteVanItemContent as FeedItemData
import pm.ListItemModel
import r3.PageEntity
import r3.UserEntity
import sk.UserPhotoInfo
import gk.PagePhotoInfo
import app.stat2.SinkManager
import app.paging.RangeResult as AccountItem
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import `is`.DiamondSendListAdapter.ListItemType
import java.util.Calendar

class DiamondSendListViewModelImpl(
    private val diamondManager: DiamondManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : FeedBaseViewModel(sinkManager, externalAnalyticsUtil), DiamondSendListViewModel {
    override val offset: Int = 0
    /**
     * A null cursor means the next load is for the first page, and `transform` relies on this to
     * decide whether to set the total count and show the empty row.
     */
    var nextCursor: String? = null
    lateinit var articleId: String
    protected val pageSize = 20

    /**
     * Holds the total number of senders, which the first page's response supplies.
     */
    private val sendCount = MutableLiveData(0L)
    val sendCountData: LiveData<Long> = sendCount
    val actionLiveData = MutableLiveData<IdentitySelectAction>()

    /**
     * The `map` comes after `observeOn`, so `transform`, which writes LiveData values and
     * `nextCursor`, runs on the main thread.
     */
    override fun loadItems() = diamondManager.getSendList(articleId, nextCursor, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { transform(it) }


    private fun transform(response: AccountItem): LoadResult {
        if (nextCursor == null) {
            // Only the first-page response sets the count, so later pages cannot overwrite it, and
            // a missing count shows as 0.
            sendCount.value = response.sendCount ?: 0
        }
        val accountList = mutableListOf<FeedItemData>()
        for (item in response.items) {
            // An item that has a page counts as a page author even if it also has a user, and
            // every field below is taken from that same entity.
            val accountType = if (item.page != null) AuthorType.PAGE else AuthorType.USER
            val page: PageEntity? = item.page?.entity
            val user: UserEntity? = item.user?.entity

            // Each item must carry an id for its chosen author type, or the `!!` throws here and
            // the whole page fails to map.
            val id = (if (accountType == AuthorType.PAGE) page?.id else user?.id)!!
            val name: String =
                (if (accountType == AuthorType.PAGE) page?.name else user?.name) ?: ""
            val description: String =
                (if (accountType == AuthorType.PAGE) page?.bio else user?.bio) ?: ""
            val images =
                if (accountType == AuthorType.PAGE) page?.let { PagePhotoInfo.from(it) }
                else user?.let { UserPhotoInfo.from(it) }
            val createdAt: Calendar? =
                (if (accountType == AuthorType.PAGE) page?.createdAt else user?.createdAt)
            // Only pages provide a cover, so user rows always get a null cover URL.
            val coverUrl = page?.cover?.imageData

            accountList.add(
                ListItemModel(
                    item.id,
                    ListItemType.LIST_ITEM,
                    SendItemModel(
                        item.id,
                        id,
                        accountType,
                        name,
                        description,
                        images,
                        item.count,
                        createdAt,
                        coverUrl,
                        "::NoStatTarget::"
                    )
                )
            )
        }

        val hasNextPage = response.hasNext
        // For example, a first page with 0 items and `hasNext` false produces only the EMPTY row
        // and no bottom marker, while a later empty page with `hasNext` false gets only the
        // LIST_BOTTOM row.
        if (accountList.isEmpty() && nextCursor == null) {
            accountList.add(createEmptyItem())
        } else if (!hasNextPage) {
            accountList.add(
                ListItemModel(
                    "LIST_BOTTOM", ListItemType.LIST_BOTTOM, ListBottomModel(
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }
        // The cursor moves forward only after the rows are built, because the first-page checks
        // above have to see the cursor that was used for this request.
        nextCursor = response.nextCursor
        return LoadResult(accountList.toTypedArray(), hasNextPage)
    }

    override fun onRetry() {
    }

    override fun selectIdentity(identityId: String, identityType: AuthorType) {
        actionLiveData.value = IdentitySelectAction(identityId = identityId, identityType = identityType)
    }

    /**
     * The sender count is left as it is here and is replaced when the next first-page response
     * arrives.
     */
    override fun resetCursor() {
        nextCursor = null
    }


    override fun createEmptyItem(): FeedItemData {
        return ListItemModel(
            "EMPTY", ListItemType.EMPTY,
            EmptyUITemplateView.EmptyTemplateConfig(
                icon = R.drawable.img_100_solid_no_diamond,
                title = R.string.feed__diamond_empty_title,
                description = R.string.feed__diamond_empty_description,
                null,
            )
        )
    }

    fun bindArticle(articleId: String) {
        this.articleId = articleId
    }
}
