package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter3.DaoListManager.ListLoaderState
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import app.stats.ContainerState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The base of the list screens' view models (BaseListFragment2): the subclass keeps its entries in
 * [getItemsFlow] and loads the next part in [fetchItems]; this runs the loads, tracks the loader
 * row's state, and hands the screen its list, its one-off events and its errors.
 */
abstract class ListLoaderViewModel(private val sinkManager: SinkManager) : ViewModel(), ContainerState {

    /** The list as the screen shows it: the entries and the loader row after them. */
    data class LazyState(val items: List<SyteVanItemContent>, val loadState: ListLoaderState)

    /** One delivery of a flow's value to the screen. */
    data class Signal<out T>(val data: T)

    private val loadState = MutableStateFlow(ListLoaderState.IDLE)
    val loadStateFlow: kotlinx.coroutines.flow.StateFlow<ListLoaderState> get() = loadState
    private var loadJob: Job? = null
    private var started = false

    val requestFlow: SharedFlow<Signal<ActionEvent>> = MutableSharedFlow(extraBufferCapacity = 16)
    val resultFlow: SharedFlow<Signal<ErrorInfo?>> = MutableSharedFlow(extraBufferCapacity = 16)
    val taskFlow: SharedFlow<Signal<Unit>> = MutableSharedFlow(extraBufferCapacity = 1)
    val resultStates: SharedFlow<ListLoaderState> = MutableSharedFlow(extraBufferCapacity = 1)

    val lazyState: Flow<LazyState> by lazy {
        combine(getItemsFlow(), loadState) { items, state ->
            val shown = items.ifEmpty { if (state == ListLoaderState.IDLE && started) listOfNotNull(getFooterItem()) else items }
            LazyState(shown.filterIsInstance<SyteVanItemContent>(), state)
        }
    }

    override val childIds: MutableSet<Any> = mutableSetOf()

    abstract fun getItemsFlow(): Flow<List<Any>>

    protected abstract fun hasMoreItems(): Boolean

    abstract suspend fun fetchItems(): Any?

    abstract fun releaseResources()

    /** Runs before each load from the start; a failed state stops that load. */
    open suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState = Repository.LoadState.Successfully

    /** Whether a failed load leaves a row that loads again when clicked. */
    open fun isRetryEnabled(): Boolean = true

    open fun isLoaderActive(): Boolean = loadJob?.isActive == true

    open fun onItemsReceived(items: List<SyteVanItemContent>) {}

    /** The row shown in place of the list when a finished load leaves it empty (its empty state). */
    open fun getFooterItem(): Any? = null

    override fun getStatCollector(): SinkManager = sinkManager

    fun hasStarted(): Boolean = started

    fun enqueueInitialize() {
        started = true
        load(fromStart = true)
    }

    /** Pull to refresh: the list loads again from its start. */
    fun requestLoadMore() {
        restart()
    }

    /** The loader row asks for the next part, when there is one. */
    fun loadMoreIfRequested() {
        if (hasMoreItems()) load(fromStart = false)
    }

    fun onLoaderReset() {
        loadJob?.cancel()
        releaseResources()
    }

    fun restart() {
        // The list loads again from its first part: what the repository holds (and a load in flight) goes first.
        onLoaderReset()
        (taskFlow as MutableSharedFlow).tryEmit(Signal(Unit))
        load(fromStart = true)
    }

    protected suspend fun sendRequest(event: ActionEvent) {
        (requestFlow as MutableSharedFlow).emit(Signal(event))
    }

    protected suspend fun sendResult(error: ErrorInfo?) {
        (resultFlow as MutableSharedFlow).emit(Signal(error))
    }

    private fun load(fromStart: Boolean) {
        // A load from the start goes on while a repository that has loaded nothing yet counts as loading (StateStore);
        // the list's own load in flight is not started twice.
        if (loadJob?.isActive == true || (!fromStart && isLoaderActive())) return
        loadJob = viewModelScope.launch {
            loadState.value = ListLoaderState.LOADING
            val failure = try {
                (prepareLoader(fromStart) as? Repository.LoadState.Failed)?.error ?: run {
                    fetchItems()
                    null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorMapper.toErrorInfo(e)
            }
            failure?.let { sendResult(it) }
            loadState.value = when {
                failure != null && isRetryEnabled() -> ListLoaderState.LOAD_MORE_CLICKABLE
                failure == null && hasMoreItems() -> ListLoaderState.LOAD_MORE
                else -> ListLoaderState.IDLE
            }
            (resultStates as MutableSharedFlow).emit(loadState.value)
        }
    }

    override fun onCleared() {
        super.onCleared()
        releaseResources()
    }
}
