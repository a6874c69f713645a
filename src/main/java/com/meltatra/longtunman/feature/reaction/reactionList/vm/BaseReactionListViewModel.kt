package com.meltatra.longtunman.feature.reaction.reactionList.vm

import app.analytics.ExternalAnalyticsUtil
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import io.reactivex.subjects.BehaviorSubject
import viewmodel.BaseListViewModel

/**
 * The base of the lists of accounts that reacted to an article, series or comment: the screen sets
 * [articleId] before the first load; the subclass loads a page after [nextId], publishes the
 * content's own count to [articleCount] and the number of reactions through [updateTotalCount].
 */
abstract class BaseReactionListViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    var articleId: String = ""

    /** The id after which the next page starts; null for the first page. */
    var nextId: String? = null

    val articleCount: BehaviorSubject<Int> = BehaviorSubject.create()

    /** The number of reactions, as the last loaded page reported it. */
    val totalCount: BehaviorSubject<Int> = BehaviorSubject.create()

    protected fun updateTotalCount(count: Int) {
        totalCount.onNext(count)
    }

    /** The row the screen shows when no account reacted. */
    open fun getEmptyItem(): SyteVanItemContent? = null

    override fun refresh() {
        nextId = null
        super.refresh()
    }
}
