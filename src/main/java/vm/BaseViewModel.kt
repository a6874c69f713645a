package vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ExternalAnalyticsUtil
import app.base.ActionEvent
import app.base.Repository
import app.error.ErrorMapper
import app.stat2.SinkManager
import app.stats.ContainerState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The base of the feature screens' view models: keeps the screen's repository (under its own type;
 * subclasses cast it back) and the stats sink, loads the screen's data when the screen starts and
 * again on [reload], and hands the screen its state, its one-off events and its errors.
 */
abstract class BaseViewModel(
    protected val repository: Any?,
    private val sinkManager: SinkManager?,
) : ViewModel(), ContainerState {

    constructor() : this(null, null)

    constructor(sinkManager: SinkManager) : this(null, sinkManager)

    constructor(sinkManager: SinkManager, externalAnalyticsUtil: ExternalAnalyticsUtil) : this(null, sinkManager) {
        this.externalAnalyticsUtil = externalAnalyticsUtil
    }

    protected var externalAnalyticsUtil: ExternalAnalyticsUtil? = null
        private set

    /** The repository, for the subclasses that ask for it by call. */
    protected fun repository(): Any? = repository

    /** What the screen shows; each screen gives its own. */
    open val uiState: StateFlow<Any?> = MutableStateFlow(null)

    open fun getViewState(): StateFlow<Any?> = uiState

    /** Whether a load runs; screens that load by themselves set it too. */
    protected val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val eventFlow = MutableSharedFlow<ActionEvent>(extraBufferCapacity = 16)
    /** The one-off events (navigation, dialogs, results) for the screen to act on once. */
    val events: SharedFlow<ActionEvent> = eventFlow.asSharedFlow()

    private val errorFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    /** The errors for the screen to show. */
    val errors: SharedFlow<Any> = errorFlow.asSharedFlow()

    override val childIds: MutableSet<Any> = mutableSetOf()

    private var started = false
    private var loadJob: Job? = null

    override fun getStatCollector(): SinkManager =
        sinkManager ?: throw IllegalStateException("${javaClass.simpleName} has no stats sink")

    /** Whether the first load starts when the screen starts. */
    open fun isAutoRefresh(): Boolean = false

    /** The screen has started: the first load runs once, when the view model asks for it. */
    open fun onStart() {
        if (started) return
        started = true
        if (isAutoRefresh()) load(isFirstTime = true)
    }

    /**
     * Loads the screen's data; by default the repository's next part when it is a loading
     * [Repository]. A failure goes to [showError].
     */
    open suspend fun loadData(isFirstTime: Boolean): Any? =
        (repository as? Repository)?.load()

    /** Loads the screen's data again from its start. */
    open fun reload() {
        (repository as? Repository)?.clear()
        loadJob?.cancel()
        load(isFirstTime = false)
    }

    open fun refresh() = reload()

    private fun load(isFirstTime: Boolean) {
        loadJob = viewModelScope.launch {
            loadingState.value = true
            try {
                loadData(isFirstTime)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(ErrorMapper.toErrorInfo(e))
            } finally {
                if (isActive) loadingState.value = false
            }
        }
    }

    protected fun sendEvent(event: ActionEvent) {
        eventFlow.tryEmit(event)
    }

    protected fun sendEffect(effect: ActionEvent) = sendEvent(effect)

    protected fun emitAction(action: ActionEvent) = sendEvent(action)

    protected fun emitNavigationAction(action: ActionEvent) = sendEvent(action)

    protected suspend fun handleAction(action: ActionEvent) {
        eventFlow.emit(action)
    }

    protected fun showError(error: Any) {
        errorFlow.tryEmit(error)
    }

    protected fun emitError(error: Any) = showError(error)

    protected fun handleError(error: Any) = showError(error)

    override fun onCleared() {
        super.onCleared()
        (repository as? Repository)?.clear()
    }
}
