/*
 * Tracks one load as UnInit, Loading, Ready or Error, together with its value or error. Each
 * setter moves to one state and clears the fields that do not belong to it, so a value and an
 * error are never set together. The companion factories return instances already in Loading, Ready
 * or Error.
 */
package app.identity

class LoadResult<T> {

    /**
     * Only the setters below change these fields, since every public property has a private
     * setter.
     */
    var state = LoadState.UnInit
        private set
    var value: T? = null
        private set
    var errorMessage: String? = null
        private set
    var error: Throwable? = null
        private set

    private var fromCache = false

    fun setLoading() {
        state = LoadState.Loading
        value = null
        error = null
        errorMessage = null
    }

    /**
     * Ready does not imply a value, because value may be null.
     */
    fun setReady(value: T?, fromCache: Boolean) {
        state = LoadState.Ready
        this.value = value
        this.error = null
        errorMessage = null
        this.fromCache = fromCache
    }

    fun setError(message: String?, error: Throwable?) {
        state = LoadState.Error
        this.value = null
        errorMessage = message
        this.error = error
    }

    /**
     * The message comes from error.message, which may be null.
     */
    fun fail(error: Throwable) {
        setError(error.message, error)
    }

    enum class LoadState {
        UnInit,
        Loading,
        Ready,
        Error,
    }

    companion object {

        fun <T> ofLoading(): LoadResult<T> {
            return LoadResult<T>().apply { setLoading() }
        }

        fun <T> ofReady(value: T?, isFromCache: Boolean): LoadResult<T> {
            return LoadResult<T>().apply { setReady(value, isFromCache) }
        }

        fun <T> ofError(error: Throwable): LoadResult<T> {
            return LoadResult<T>().apply { fail(error) }
        }
    }
}
