/*
 * Applies the transform to each value against the downstream collector and throws a self-tagged
 * abort exception when it returns false.
 */
package app.defaults

import kotlinx.coroutines.flow.FlowCollector

internal class AbortingCollector<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Boolean,
    private val downstream: FlowCollector<R>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!transform(downstream, value)) {
            throw FlowAbortException(this)
        }
    }
}
