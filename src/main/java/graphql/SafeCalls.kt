package graphql

import android.os.Handler
import android.os.Looper
import com.meltatra.longtunman.BuildConfig
import app.error.ErrorMapper
import app.graphql4.GraphqlClient

/**
 * Runs the next step on a successful result's response, as SafeCall.runSafely does: a failure
 * passes through with its source and error, and a step that throws becomes a Failure (in debug
 * builds the throwable is also rethrown on the main thread).
 */
suspend fun <T : Any, R : Any> GraphqlClient.Result<T>.runSafely(
    block: suspend (T) -> GraphqlClient.Result<R>
): GraphqlClient.Result<R> = when (this) {
    is GraphqlClient.Result.Success -> try {
        block(response)
    } catch (throwable: Throwable) {
        if (BuildConfig.DEBUG) {
            Handler(Looper.getMainLooper()).post { throw throwable }
        }
        GraphqlClient.Result.Failure(source, ErrorMapper.toErrorInfo(throwable))
    }
    is GraphqlClient.Result.Failure -> this
}
