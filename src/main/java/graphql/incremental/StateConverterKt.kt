package graphql.incremental

import app.network.http.FetchPolicy

/**
 * Converts a [FetchPolicy] to its [ExecutionMode].
 */
internal fun FetchPolicy.convert(): ExecutionMode = when (this) {
    // The when has no else branch, so every FetchPolicy value must be listed here.
    FetchPolicy.V0_1 -> ExecutionMode.CacheFirst
    FetchPolicy.V0_2 -> ExecutionMode.NetworkOnly
}
