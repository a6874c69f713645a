package graphql

import app.error.ErrorMapper
import app.graphql4.GraphqlClient

/**
 * Runs the next step on a Success's response; a Failure passes through and the block never runs.
 * A throw from the block ends as a Failure under the result's source, as SafeCall.runSafely does.
 */
inline fun <T : Any, R : Any> GraphqlClient.Result<T>.runSafely(
    block: (response: T) -> GraphqlClient.Result<R>
): GraphqlClient.Result<R> = when (this) {
    is GraphqlClient.Result.Success -> try {
        block(response)
    } catch (throwable: Throwable) {
        GraphqlClient.Result.Failure(source, ErrorMapper.toErrorInfo(throwable))
    }
    is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(source, error)
}
