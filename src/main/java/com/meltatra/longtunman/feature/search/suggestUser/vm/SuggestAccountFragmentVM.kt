/*
 * Loads suggested accounts for a paging search base in pages of 20. Each request passes the query
 * value that the previous successful result's title supplied, and clearQuery resets that value to
 * null.
 */
package com.meltatra.longtunman.feature.search.suggestUser.vm

import io.reactivex.Single
import s40.BaseSearchViewModel
import app.stat2.SinkManager
import app.paging.RangeResult as AccountItem
import user.UserManager
import app.analytics.ExternalAnalyticsUtil

class SuggestAccountFragmentVM(
    val userManager: UserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseSearchViewModel(sinkManager, externalAnalyticsUtil) {

    override var page: Int = 0
        private set

    override val pageSize: Int = 20

    override val canLoadMore: Boolean = true

    // Taken from each loaded result and passed to the next request
    private var query: String? = null

    /**
     * Resetting to null makes the next loadAccounts request start without a carried-over value.
     */
    override fun clearQuery() {
        query = null
    }

    override fun loadAccounts(): Single<AccountItem> =
        userManager
            .requestSuggestUser(query, pageSize)
            .map { item ->
                query = item.title

                item
            }
}
