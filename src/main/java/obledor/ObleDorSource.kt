/*
 * Pages account feed items from the repository with a cursor. Each fetch passes the last received
 * id and the page size of 20, then stores the id that the result returns. onReset clears the id,
 * so the next fetch starts without a cursor.
 */
package obledor

import app.analytics.EventTracker
import io.reactivex.rxjava3.core.Single
import app.follow.AccountListViewModel
import app.paging.RangeResult
import app.repository.AccountRepository
import app.stat2.SinkManager

class ObleDorSource(
    val userManager: AccountRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : AccountListViewModel(sinkManager, externalAnalyticsUtil) {
    val lastPage: Int = 0
    @JvmField protected val pageSize: Int = 20 // query parameter

    override fun getPageSize(): Int = pageSize

    val isOwner: Boolean = true

    override fun showsOwnerActions(): Boolean = isOwner

    /**
     * Cursor for the next fetch. onReset sets it back to null.
     */
    private var lastId: String? = null

    override fun createAccountSource(): Single<RangeResult<*>> {
        return userManager.fetchFeedItems(lastId, pageSize).map {
            // This runs only when the Single emits, so a failed fetch leaves the cursor unchanged.
            lastId = it.lastId
            it
        }
    }

    override fun onReset() {
        lastId = null
    }
}
