package vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.error.ErrorMapper
import app.stat2.SinkManager
import app.stats.ContainerState
import context.ContextProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The base of the form and section-list screens' view models (filters, order reviews, objective and
 * action pickers): the subclass loads its sections in [loadData] and, when [isPaginated], the next
 * part in [loadMore]; this runs the loads (again on refresh when [isRefreshable]), tracks whether
 * one runs, and hands the screen its one-off events and errors.
 */
abstract class ComposerBaseViewModel(
    protected val contextProvider: ContextProvider?,
    protected val repository: Any?,
    private val sinkManager: SinkManager,
) : ViewModel(), ContainerState {

    constructor(sinkManager: SinkManager) : this(null, null, sinkManager)

    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    private val eventFlow = MutableSharedFlow<ActionEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<ActionEvent> = eventFlow.asSharedFlow()

    private val errorFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val errors: SharedFlow<Any> = errorFlow.asSharedFlow()

    override val childIds: MutableSet<Any> = mutableSetOf()

    private var loadJob: Job? = null
    private var loadCount = 0
    private var started = false

    override fun getStatCollector(): SinkManager = sinkManager

    /** Whether pulling to refresh loads the sections again. */
    open fun isRefreshable(): Boolean = true

    /** Whether the list loads more sections when it reaches its end. */
    open fun isPaginated(): Boolean = false

    open suspend fun loadData(): Any? = null

    open suspend fun loadMore(): Any? = null

    /** Drops what the subclass holds, when the view model is cleared. */
    open fun onClear() {}

    /** The screen has started: the sections load once. */
    fun onStart() {
        if (started) return
        started = true
        launchLoad { loadData() }
    }

    fun refresh() {
        if (isRefreshable()) launchLoad { loadData() }
    }

    /** The list reached its end. */
    fun onLoadMore() {
        if (isPaginated() && loadJob?.isActive != true) launchLoad { loadMore() }
    }

    private fun launchLoad(block: suspend () -> Any?) {
        loadJob?.cancel()
        val count = ++loadCount
        loadJob = viewModelScope.launch {
            loading.value = true
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleError(ErrorMapper.toErrorInfo(e))
            } finally {
                if (count == loadCount) loading.value = false
            }
        }
    }

    protected fun sendEvent(event: ActionEvent) {
        eventFlow.tryEmit(event)
    }

    protected fun emitEvent(event: ActionEvent) = sendEvent(event)

    protected fun handleError(error: Any) {
        errorFlow.tryEmit(error)
    }

    override fun onCleared() {
        super.onCleared()
        onClear()
    }
}
