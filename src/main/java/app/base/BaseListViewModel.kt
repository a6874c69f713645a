package app.base

import app.analytics.EventTracker
import app.stat2.SinkManager

/**
 * The paging list view model of cancelRequests/createObservable, under the name its subclasses give
 * it, with the page result that the list screens loading their rows as items return.
 */
abstract class BaseListViewModel(sinkManager: SinkManager, externalAnalyticsUtil: EventTracker) :
    ErrorDialog(sinkManager, externalAnalyticsUtil) {

    /** One loaded page: its rows, and whether another page follows. */
    data class LoadResult constructor(val items: Array<out Any?>, val hasMore: Boolean)
}
