/*
 * Runs a follow-up step on a successful GraphQL result and turns any exception it throws into a
 * Failure result. Failures skip the step and are passed on.
 */
package app.graphql4

import android.os.Handler
import android.os.Looper
import app.error.ErrorMapper
import com.meltatra.longtunman.BuildConfig

abstract class SafeCall {
    companion object {
        suspend fun runSafely(
            result: GraphqlClient.Result<*>,
            block: suspend (response: Any) -> GraphqlClient.Result<*>
        ): GraphqlClient.Result<*> =
            when (result) {
                is GraphqlClient.Result.Success<*> -> {
                    // The block runs only for Success and receives the raw response.
                    try {
                        block(result.response)
                    } catch (throwable: Throwable) {
                        if (BuildConfig.DEBUG) {
                            // In debug builds the throwable is rethrown on the main thread, so the
                            // app crashes visibly. The Failure below is still returned to the
                            // caller first.
                            Handler(Looper.getMainLooper()).post { throw throwable }
                        }
                        GraphqlClient.Result.Failure(
                            source = result.source,
                            error = ErrorMapper.toErrorInfo(throwable)
                        )
                    }
                }
                is GraphqlClient.Result.Failure -> {
                    // A new Failure is built that keeps the same source and error; the block is
                    // never called.
                    GraphqlClient.Result.Failure(
                        source = result.source,
                        error = result.error
                    )
                }
            }
    }
}
