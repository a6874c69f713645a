/*
 * Keeps a single loaded item as a StateFlow that moves from Empty to Loading to Loaded. load()
 * fetches the item once, and on success starts a collection of updates from fetchFlow() in a
 * coroutine tied to the store's job. clear() cancels that job and resets to Empty, so the next
 * load() starts over on a fresh job. Subclasses supply the fetch, the update flow and the sameness
 * check.
 */
package app.apollo

import app.base.Repository
import app.graphql4.GraphqlClient.Result
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

abstract class StateStore<R : Any> protected constructor() : Repository {
    private var job = SupervisorJob()
    /**
     * Built anew on each access from the current job, so coroutines launched after a job swap
     * attach to the new job.
     */
    private val scope get() = CoroutineScope(Dispatchers.Main + job)
    private val state = MutableStateFlow<State>(State.Empty())
    val stateFlow: StateFlow<State> = state

    /**
     * Empty also counts as loading, since nothing has been shown yet.
     */
    override val isLoading get() = when (state.value) {
        is State.Loading -> true
        is State.Empty -> true
        is State.Loaded -> false
    }

    /**
     * One item: there is more to load only until it has loaded, so the list keeps no load-more row after it.
     */
    override val hasMore get() = state.value !is State.Loaded

    override suspend fun load() = withContext(ensureJob()) {
        when (state.value) {

            is State.Empty -> {
                state.update { State.Loading() }

                when (val result = fetchItem()) {
                    is Result.Failure -> {
                        // A failure still ends in Loaded(null), so later load() calls return
                        // Successfully without retrying until clear() is called.
                        state.update { State.Loaded(null) }
                        when {
                            // an ignorable error still counts as a finished load
                            result.error.isCancelled -> Repository.LoadState.Successfully
                            else -> Repository.LoadState.Failed(result.error)
                        }
                    }
                    is Result.Success -> {
                        // Updates start only after a successful first fetch and run until clear()
                        // cancels the job.
                        scope.launch { loadAndCollect() }
                        state.update { State.Loaded(result.response.value) }
                        Repository.LoadState.Successfully
                    }
                }
            }
            is State.Loading -> Repository.LoadState.Loading
            is State.Loaded -> Repository.LoadState.Successfully
        }
    }

    override fun clear() {
        // If the job was already cancelled, ensureJob() swaps in a fresh one and cancels that
        // instead, and load() replaces it again.
        ensureJob().cancel()
        state.update { State.Empty() }
    }

    // replaces the job once clear() has cancelled it
    private fun ensureJob(): CompletableJob {
        if (job.isCancelled) {
            job = SupervisorJob()
        }
        return job
    }

    protected abstract suspend fun fetchItem(): Result<LoadResult<R>>

    protected abstract suspend fun fetchFlow(): Flow<LoadResult<R>?>

    protected abstract fun isSameItem( first: R?, second: R) : Boolean

    private suspend fun loadAndCollect() = fetchFlow()
        .catch { throwable ->
            //don't handle
        }
        .collect {
            if (it == null) return@collect

            state.update { current ->
                when {
                    // Keeping the current instance skips an emission; a new Loaded always emits
                    // because State does not override equals.
                    isSameItem(current.value as R?, it.value) -> current
                    else -> State.Loaded(it.value)
                }
            }
        }


    /**
     * Leaving equals undefined means StateFlow treats every new instance as a change.
     */
    sealed class State( val value: Any?) {
        class Loading() : State(null)
        class Empty() : State(null)
        class Loaded( value: Any?) : State(value)
    }

    /**
     * Two results are equal when their values are equal, with a null value hashing to 0.
     */
    class LoadResult<R>(val value: R) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LoadResult<*>

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Result(item=$value)"
        }

    }
}
