/*
 * Pages through the change log of one topic and turns each entry into a list row. setTopicId must
 * be called before the first loadItems, because topicId is lateinit and reading it earlier throws.
 * Each load fetches up to pageSize entries at the stored cursor, keeps the next cursor and wraps
 * every convertible entry in a group of its own. resetState sends paging back to the start, and
 * author taps go out as LogEvent values through events.
 */
package com.meltatra.longtunman.feature.topic.log.vm

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.schema.TopicStatusEnum as TopicStatus

import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import jd0.ZalreVioAdapter

import md0.EditIntroData
import md0.EditPhotoData

import nd0.AuthorInfo
import nd0.LogEvent

import app.feed.dao.SyteVanItemContent as FeedItemData
import app.feed.dao.SyteVanItemContent as ListItem

import pm.ListGroupModel
import pm.ListItemModel

import r3.LogFragment
import r3.PageAuthor
import r3.UnknownAuthor
import r3.UserAuthor
import r3.IntroFragment
import app.feed12.PhotoFragment

import app.stat2.SinkManager

import app.base.BaseListViewModel

import app.analytics.ExternalAnalyticsUtil

import ld0.ZalreVioActions

class BditZalreVioViewModel(
    private val topicManager: ve0.TopicManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), ZalreVioActions {

    val events: MutableLiveData<LogEvent> = MutableLiveData()
    val navigation: MutableLiveData<Any> = MutableLiveData()
    /**
     * Number of entries requested per fetch, passed to fetchTopicPosts.
     */
    protected val pageSize: Int = 10
    private var defaultPageSize: Int = 0
    private var cursor: String? = null
    private lateinit var topicId: String
    /**
     * Shared placeholder rows handed to the base class through loadingItem and emptyItem.
     */
    private val loadingState = ListItemModel("LOADING", ZalreVioAdapter.LogItemKind.LOADING, BaseLoadingView.Config("::NoStatTarget::"))
    private val emptyState = ListItemModel("EMPTY", ZalreVioAdapter.LogItemKind.EMPTY, EmptyUITemplateView.EmptyTemplateConfig(R.drawable.img_60_solid_community, R.string.community_log__empty, null, null, "::NoStatTarget::"))

    override fun emptyItem(): ListItemModel = emptyState

    override fun loadingItem(): ListItemModel = loadingState

    fun setTopicId(topicId: String) {
        this.topicId = topicId
    }

    override fun loadPageSize() = defaultPageSize

    override fun loadItems(): Single<BaseListViewModel.Result> {
        // observeOn before map keeps cursor writes on the main thread. An error skips map, so the
        // cursor is left unchanged and the same page can be requested again.
        return topicManager.fetchTopicPosts(topicId, cursor, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val items = mutableListOf<ListItem>()
                // The cursor is set before conversion, so entries that convert to null still
                // advance paging. A page whose entries all drop out gives an empty array, with
                // hasMore passed through as it came.
                cursor = it.nextCursor
                // Each log entry is shown as a group of its own.
                it.data.forEach { hn ->
                    hn.toLogItem()?.let { item -> items.add(ListGroupModel(item.id, listOf(item))) }
                }
                BaseListViewModel.Result(items.toTypedArray(), it.hasMore)
            }
    }

    override fun onViewReady() {

    }

    override fun onAuthorClick(id: String, type: AuthorType) {
        // setValue must run on the main thread, so this must be called from there.
        events.setValue(LogEvent(authorId = id, authorType = type))
    }

    override fun resetState() {
        cursor = null
    }

    /**
     * Returns null, and the entry is skipped, for any fragment that is neither an intro nor a
     * photo edit, or whose author is UnknownAuthor. A missing author name becomes an empty string.
     */
    private fun LogFragment.toLogItem(): FeedItemData? {
        var item: ListItemModel? = null
        if (this is IntroFragment || this is PhotoFragment) {
            val authorInfo = when (val author = this.actor.author) {
                is PageAuthor -> AuthorInfo(author.fragments.page.id, author.fragments.page.name ?: "", AuthorType.PAGE)
                is UserAuthor -> AuthorInfo(author.fragments.user.id, author.fragments.user.name ?: "", AuthorType.USER)
                is UnknownAuthor -> null
            }
            // PhotoFragment is tested first. The else branch can cast to IntroFragment because the
            // outer check let through only these two kinds.
            item = if (this is PhotoFragment) {
                authorInfo?.let {
                    // The above and below photos are each optional and become null when absent.
                    // The status is fixed to published rather than read from the entry.
                    ListItemModel(this.id, ZalreVioAdapter.LogItemKind.TOPIC_LOG_EDIT_PHOTO, EditPhotoData.Content(this.id, TopicStatus.published, it.id, it.name, it.type,
                        photos.above?.let { aboveInfo -> PhotoInfo(aboveInfo.id, Uri.parse(aboveInfo.fragments.image.url), aboveInfo.caption, aboveInfo.fragments.image.width, aboveInfo.fragments.image.height) },
                        photos.below?.let { belowInfo -> PhotoInfo(belowInfo.id, Uri.parse(belowInfo.fragments.image.url), belowInfo.caption, belowInfo.fragments.image.width, belowInfo.fragments.image.height) },
                        createdAt,
                        "::NoStatTarget::"
                    ))
                }
            } else {
                authorInfo?.let {
                    // Introduction text that is missing or blank is passed as null, so
                    // whitespace-only text counts as no introduction.
                    ListItemModel(this.id, ZalreVioAdapter.LogItemKind.TOPIC_LOG_EDIT_INTRODUCTION, EditIntroData.Content(it.id, it.name, it.type, (this as IntroFragment).introduction.text?.takeIf { desc -> desc.isNotBlank() }, createdAt, "::NoStatTarget::"))
                }
            }
        }
        return item
    }
}
