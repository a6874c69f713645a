/*
 * Loads a list page by page through a cursor and exposes it as a StateFlow holding a loading flag,
 * a has-more flag and the accumulated items. Each load call fetches one page with the current
 * cursor through fetchPage, appends its items and advances the cursor. It also launches a
 * coroutine on the main dispatcher that collects fetchPageFlow for the same earlier cursor and
 * swaps in newer versions of matching items. Both kinds of work run under one shared SupervisorJob
 * that clear cancels, and ensureJob replaces that job on the next use so loading can resume.
 */
package app.apollo

import app.analytics.EventTracker
import app.base.Repository
import app.graphql4.GraphqlClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.getAndUpdate

/**
 * Used to load lists
 */
abstract class PaginatedListController<T : Any>(
    private val externalAnalyticsUtil: EventTracker,
) : Repository {
    /**
     * Passed unchanged to both fetchPage and the background fetchPageFlow on every load.
     */
    protected abstract val pageSize: Int
    /**
     * Decides which existing item a flow-emitted item replaces in dedupeAndMerge; both arguments
     * are cast to T unchecked.
     */
    abstract fun isSameItem(data: T, another: T): Boolean

    data class Result(
        val items: List<Any>,
        val cursor: String?,
        val analyticsListLoadMoreQueryName: String?,
    )

    data class State(
        val isLoading: Boolean,
        val hasMore: Boolean,
        val items: List<Any>,
    )

    /**
     * Starts with hasMore true so the first load is not skipped; clear restores this same initial
     * state.
     */
    private val mutableState = MutableStateFlow(State(isLoading = false, hasMore = true, items = emptyList()))
    val state: StateFlow<State> = mutableState

    final override val isLoading: Boolean
        get() = mutableState.value.isLoading

    override val hasMore: Boolean
        get() = mutableState.value.hasMore

    var cursor: String? = null
        private set

    private var job: Job = SupervisorJob()
    /**
     * A new CoroutineScope is built on each access, but every one shares the current job, so
     * cancelling that job in clear stops background collections started earlier.
     */
    private val scope get() = CoroutineScope(Dispatchers.Main + ensureJob())

    private var pageCount = 0

    final override suspend fun load(): Repository.LoadState {
        return withContext(ensureJob()) {
            // Skips fetching while a load is in progress or once a response has come back without
            // a cursor.
            if (mutableState.value.isLoading || !mutableState.value.hasMore) {
                return@withContext Repository.LoadState.Loading
            }
            mutableState.getAndUpdate { it.copy(isLoading = true) }
            externalAnalyticsUtil.logFetchList()
            val result = fetchPage(
                cursor = cursor,
                pageSize = pageSize,
            )
            when (result) {
                is GraphqlClient.Result.Failure -> {
                    mutableState.getAndUpdate { it.copy(isLoading = false) }
                    // If coroutine was canceled, just return success coz nothing went wrong with the data fetching
                    if (result.error.isCancelled) {
                        return@withContext Repository.LoadState.Successfully
                    }
                    return@withContext Repository.LoadState.Failed(
                        result.error,
                    )
                }

                is GraphqlClient.Result.Success -> {
                    // Captured before the cursor advances below, so the background flow refreshes
                    // the page just fetched, not the next one.
                    val prevCursor = cursor
                    // This action (flow collection) should occur in the background, relying on state updates as they occur, rather than immediate or sequential execution.
                    // Setting new cursor and lazily load remaining pages
                    scope.launch {
                        loadPage(prevCursor, pageSize)
                    }

                    pageCount += 1
                    // A null response cursor sets hasMore to false, so any later load returns
                    // Loading until clear resets the state.
                    cursor = result.response.cursor
                    mutableState.getAndUpdate {
                        it.copy(
                            isLoading = false,
                            hasMore = result.response.cursor != null,
                            items = prependItems(result.response.items, it.items),
                        )
                    }
                }
            }
            return@withContext Repository.LoadState.Successfully
        }
    }

    final override fun clear() {
        // Cancelling here also cancels a load suspended in withContext and any running page flow;
        // the job is recreated lazily by ensureJob.
        ensureJob().cancel()
        pageCount = 0
        cursor = null
        mutableState.getAndUpdate { it.copy(isLoading = false, hasMore = true, items = emptyList()) }
    }

    private fun ensureJob(): Job {
        if (job.isCancelled) {
            job = SupervisorJob()
        }
        return job
    }

    // Collects the page flow and merges each emitted list into the current items; errors are ignored
    private suspend fun loadPage(
        cursor: String?,
        pageSize: Int,
    ) {
        fetchPageFlow(cursor, pageSize)
            .catch { }
            .collect { items ->
                mutableState.getAndUpdate { it.copy(items = dedupeAndMerge(items, it.items)) }
            }
    }

    private fun dedupeAndMerge(
        newVersion: List<Any>,
        oldVersion: List<Any>,
    ): List<Any> {
        // Keeps the old order and size: each old item is replaced by the first new item for which
        // isSameItem holds, and new items with no match are dropped, e.g. old [a, b] with new [b']
        // gives [a, b'].
        val updatedList = ArrayList<Any>(oldVersion.size)
        oldVersion.forEach { item ->
            val newItem = newVersion.find { newItem ->
                @Suppress("UNCHECKED_CAST")
                isSameItem(newItem as T, item as T)
            }
            updatedList.add(newItem ?: item)
        }
        return updatedList
    }

    // Appends new items after the old ones
    private fun prependItems(
        newItems: List<Any>,
        oldItems: List<Any>,
    ): List<Any> {
        val merged = oldItems.toMutableList()
        merged.addAll(newItems)
        return merged
    }

    /**
     * Returns one page plus the cursor for the next page; a null cursor marks the last page.
     */
    protected abstract suspend fun fetchPage(
        cursor: String?,
        pageSize: Int,
    ): GraphqlClient.Result<Result>

    /**
     * May emit several lists over time, and each emission is merged into the current items by
     * dedupeAndMerge.
     */
    protected abstract suspend fun fetchPageFlow(
        cursor: String?,
        pageSize: Int,
    ): Flow<List<Any>>
}
