/*
 * Wraps an aborting collector and passes each value straight to its emit.
 */
package app.defaults

import kotlinx.coroutines.flow.FlowCollector

internal class ForwardingCollector<T, R>(private val aborting: AbortingCollector<T, R>) : FlowCollector<T> {
    override suspend fun emit(value: T) = aborting.emit(value)
}
