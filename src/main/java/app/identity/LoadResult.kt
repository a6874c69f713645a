package app.identity

/**
 * Holds one load outcome; value is only set in Ready, and error is cleared on Loading and Ready.
 */
class LoadResult {

    private var state = LoadState.UnInit
    private var value: Any? = null
    private var errorMessage: String? = null
    private var error: Throwable? = null

    private var fromCache = false

    fun setLoading() {
        state = LoadState.Loading
        value = null
        error = null
    }

    fun setReady(value: Any?, fromCache: Boolean) {
        state = LoadState.Ready
        this.value = value
        this.error = null
        this.fromCache = fromCache
    }

    fun setError(message: String?, error: Throwable?) {
        state = LoadState.Error
        this.value = null
        errorMessage = message
        this.error = error
    }

    /**
     * The message comes from the throwable and may be null.
     */
    fun fail(error: Throwable) {
        setError(error.message, error)
    }

    fun getValue(): Any? = value

    fun getError(): Throwable? = error

    fun getErrorMessage(): String? = errorMessage

    fun getState(): LoadState = state

    enum class LoadState {
        UnInit,
        Loading,
        Ready,
        Error,
    }

    /**
     * Each factory starts from a fresh instance, so no fields carry over from an earlier state.
     */
    companion object {

        fun ofLoading(): LoadResult {
            return LoadResult().apply { setLoading() }
        }

        fun ofReady(value: Any?, isFromCache: Boolean): LoadResult {
            return LoadResult().apply { setReady(value, isFromCache) }
        }

        fun ofError(error: Throwable): LoadResult {
            return LoadResult().apply { fail(error) }
        }
    }
}
