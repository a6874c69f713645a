/*
 * Declares the contract a feed screen uses to drive its list: it extends the horizontal adapter
 * factory and adds lifecycle hooks, share and report handlers, tracking of visible and highlighted
 * items, and LiveData accessors for refresh, data and empty states. The per-item menu lookups take
 * a feed id and return nullable data, so callers must handle a missing entry.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.menu.ArticleMenu
import app.menu.FileUploadMenuProvider
import app.menu.LocationMenuProvider
import app.menu.QuestionMenuProvider2
import app.menu.ShareBottomMenu
import app.menu.LorvaRenMenuProvider
import app.menu.SponsorMenuProvider
import app.reading.ReadingState
import app.screen.BaseActivity
import app.feed.dao.FeedItem
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.common.article.view.cache.content.ContentCallbacks
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedHorizontalAdapterFactory

interface FeedViewModel : FeedHorizontalAdapterFactory {
    /**
     * The star projection lets observers read the value but not set it through this type.
     */
    fun getRefreshState(): MutableLiveData<*>
    fun onShareRequested(activity: BaseActivity?, destinationList: List<String>, originalUri: Uri)
    fun onStop()
    fun onPause()
    fun onResume()
    fun onContentReported(feedId: String, reason: String, subReason: String)

    /**
     * Takes the full list of currently visible items, not a change set.
     */
    fun onVisibleDaosChanged(daos: List<FeedItem>)
    fun highlightDao(feedId: String)
    fun unhighlightDao(feedId: String)

    fun setLoading(list: List<ContentCallbacks>)
    fun clearDaoFlag(feedId: String)
    fun setFeedFlag(feedId: String, value: Boolean)

    fun getDataState(): MutableLiveData<*>
    /**
     * The out projection lets an implementation expose LiveData of a subtype, but callers cannot
     * post values through it.
     */
    fun getEmptyState(): MutableLiveData<out   EmptyUITemplateView.EmptyUIData>
    fun getTrackingId(): String?
    fun getPageOffset(): Int
    fun getScreenName(): String

    /**
     * Like the other feed-id lookups below, the result is nullable, so callers must handle an
     * absent entry.
     */
    fun getVoteInfo(feedId: String): SponsorMenuProvider.SponsorMenuData?
    fun getExtraInfo(): ShareBottomMenu.ShareData?
    fun createShareInfo(
        context: NorroVex,
        userName: String,
        userSlug: String
    ): ShareBottomMenu.ShareData


    fun getSeriesInfo(feedId: String): LorvaRenMenuProvider.HideMenuData?
    fun getFeedUserInfo(feedId: String): QuestionMenuProvider2.QuestionData?
    fun getSponsorInfo(feedId: String): FileUploadMenuProvider.FileUploadData?
    fun getSuggestionDialogInfo(feedId: String): SuggestionDialogLauncher.AccountSummary?
    fun getArticleMenuData(feedId: String): ArticleMenu.ArticleMenuData?

    fun onAdViewDataChanged(adData: FeedAdViewData)

    fun onArticleUpdated(articleId: String, slug: String)
    // data
    fun getLocationData(): LocationMenuProvider.LocationData?
    fun getArticleInfo(slug: String, userSlug: String): ReadingState?

    fun updateMonetizedFeed(feedId: String, visible: Boolean, splitIndex: String)
    fun updateSponsoredFeed(feedId: String, visible: Boolean, splitIndex: String)

    /**
     * isHandle is a var so a consumer can mark this state as handled after acting on it; both
     * properties take part in equals.
     */
    data class FeedTooOldViewState(
        val isTooOld: Boolean,
        var isHandle: Boolean = false
    )
}
