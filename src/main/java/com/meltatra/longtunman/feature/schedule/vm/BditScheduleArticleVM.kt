/*
 * Loads scheduled articles page by page from the article manager, optionally filtered by a
 * keyword, and turns each page into rows for the schedule adapter. Each fetched article becomes a
 * ScheduleArticleItemView.Data, and the page is grouped by the day of its scheduled post under a
 * today, tomorrow or later title. Each group is emitted as a header row, added only when the
 * section changes, followed by a ListGroupModel of article rows. The cursor and the last section
 * key carry over between pages, and onReset clears both. Clicks on article rows are matched
 * against the current items and posted to resultLiveData as OpenArticle events.
 */
package com.meltatra.longtunman.feature.schedule.vm

import app.analytics.ExternalAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import apitype.PostStatus
import articlemapper.isAuthorOfficial
import articlemapper.isAuthorVerified
import articlemapper.toArticleFragment
import articlemapper.toArticlePreviewData
import articlemapper.toAuthorProfile
import authormapper.toAuthor
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager
import datetime.DateTimeUtils
import app.feed.dao.SyteVanItemContent as EmptyState
import app.feed.dao.SyteVanItemContent as FeedItemData
import feed.findByTypeAndId
import pm.ListGroupModel
import pm.ListItemModel
import io.reactivex.Single
import context.ContextProvider
import scheduleadapter.BditScheduleArticleAdapter
import schedulelist.ScheduleArticleListener
import scheduleview.ScheduleArticleItemView
import app.stat2.SinkManager
import vm.BasePagingViewModel

class BditScheduleArticleVM(
    private val articleManager: ArticleManager,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BasePagingViewModel(sinkManager, externalAnalyticsUtil), ScheduleArticleListener {

    /**
     * A single shared loading row, handed to the base class through getLoadingItem.
     */
    private val loadingState = ListItemModel(
        id = "LOADING",
        type = BditScheduleArticleAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    /**
     * The empty row, returned from getEmptyItem, uses the no-scheduled-post image and empty title.
     */
    private val emptyState = ListItemModel(
        id = "EMPTY",
        type = BditScheduleArticleAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(
            R.drawable.img_100_solid_no_schedule_post,
            R.string.article_preview_schedule__empty_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    /**
     * Carries OpenArticle events to the view; onArticleClick writes it with setValue, which
     * LiveData allows only on the main thread.
     */
    val resultLiveData = MutableLiveData<ScheduleArticleEvent>()

    /**
     * Reported by getCurrentPage; nothing in this class assigns it.
     */
    private var page = 0

    private var pageSize = 20

    /**
     * The next-page token from the last successful response; null asks getArticles for the first
     * page.
     */
    private var cursor: String? = null

    /**
     * Stored by setKeyword and read by the next loadData call; changing it leaves cursor and
     * lastSectionKey as they are unless onReset runs.
     */
    private var keyword: String? = null

    /**
     * The title of the last section emitted, kept across pages so a day that carries on into the
     * next page gets no second header.
     */
    private var lastSectionKey: String? = null

    /**
     * Neither the empty-state action nor retry does anything in this view model.
     */
    override fun onEmptyActionClick(viewTag: String) {
    }

    override fun onRetryClick() {
    }

    override fun onArticleImpression(articleId: String, referrer: String?) = Unit

    override fun onArticleClick(articleId: String, viewTag: String) {
        // Finds the ARTICLE row whose id is the article id set in loadData and casts its model; if
        // no such row exists, no event is posted.
        val item = getItems().findByTypeAndId(BditScheduleArticleAdapter.ViewType.ARTICLE, articleId)
            ?.listItem?.model as ScheduleArticleItemView.Data?
        item?.let { resultLiveData.setValue(ScheduleArticleEvent.OpenArticle(it)) }
    }

    override fun getEmptyItem(): EmptyState = emptyState

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun getLoadingItem(): FeedItemData {
        return loadingState
    }

    /**
     * Clears the paging position and section tracking, so the next load starts from the first page
     * and its first section gets a header again.
     */
    override fun onReset() {
        cursor = null
        lastSectionKey = null
    }

    override fun getCurrentPage(): Int {
        return page
    }

    /**
     * Requests scheduled posts for the current cursor and keyword, then maps the response into
     * header and group rows plus a hasMore flag for the base pager.
     */
    override fun loadData(): Single<BasePagingViewModel.Result> {
        return articleManager.getArticles(
            null,
            cursor,
            null,
            keyword,
            PostStatus.scheduled,
            tagId = null
        )
            .map {
                // Holds header and group rows in display order.
                val result = mutableListOf<EmptyState>()
                val list = it.items
                    .map {
                        // The URL stays null when the author profile has no picture.
                        val user = it.toArticleFragment().toAuthorProfile().profilePicture
                        val userProfilePictures = user?.url
                        val accountType = it.toArticleFragment().author.authorFragment.toAuthor().type

                        val verified = it.isAuthorVerified()
                        val official = it.isAuthorOfficial()
                        val preview = it.toArticlePreviewData()

                        ScheduleArticleItemView.Data(
                            userProfilePictures,
                            accountType,
                            verified,
                            official,
                            preview,
                            "::NoStatTarget::"
                        )
                    }
                    // Group posts into day sections: today, tomorrow or later
                    .groupBy {
                        // Maps the day difference to a section title: 0 gives today, -1 gives
                        // tomorrow, below -1 (for example -3) gives later, and any positive value
                        // (for example 2) also gives today. Articles without scheduledPostAt fall
                        // under the empty-string key, and groupBy keeps keys in the order they
                        // first appear.
                        it.article.scheduledPostAt?.let { publishedDate ->
                            when (val dayDiff = DateTimeUtils.compareToToday(publishedDate)) {
                                0 -> contextProvider.appContext.getString(R.string.article_preview_schedule__header_today)
                                -1 -> contextProvider.appContext.getString(R.string.article_preview_schedule__header_tomorrow)
                                else -> if (dayDiff < -1)
                                    contextProvider.appContext.getString(R.string.article_preview_schedule__header_later) else contextProvider.appContext.getString(
                                    R.string.article_preview_schedule__header_today
                                )
                            }
                        }.orEmpty()
                    }
                // Example: page one ends in the later section and page two starts with it;
                // lastSectionKey still equals later, so page two adds no header, but it still adds
                // a group row with the later id.
                list.forEach { article ->
                    // A page may continue the previous page's section; add a header only when the section changes
                    if (article.key != lastSectionKey) {
                        lastSectionKey = article.key
                        // The header id is the key plus HEADER, which keeps it apart from the
                        // group row whose id is the bare key.
                        result += ListItemModel(
                            id = "${article.key}HEADER",
                            type = BditScheduleArticleAdapter.ViewType.HEADER,
                            data = SectionHeaderView.Data(
                                SectionHeaderView.Data.Title.Text(titleText = article.key, icon = null),
                                action = null,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    }
                    // Article rows take the article id, which is what onArticleClick searches for.
                    article.value.map { child ->
                        ListItemModel(
                            id = child.article.articleId,
                            type = BditScheduleArticleAdapter.ViewType.ARTICLE,
                            data = child
                        )
                    }.let {
                        result += ListGroupModel(
                            id = article.key,
                            items = it
                        )
                    }
                }

                // Set inside map, so the cursor advances only after a successful response.
                cursor = it.nextCursor

                // hasMore comes straight from the response and tells the base class whether
                // another page can be requested.
                return@map BasePagingViewModel.Result(
                    items = result.toTypedArray(),
                    hasMore = it.hasMore
                )
            }
    }

}
