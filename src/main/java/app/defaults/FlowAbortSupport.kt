package app.defaults

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Returns a flow that invokes [transform] for each value of the original flow.
 * The transform may emit values into the returned flow; returning `false` stops
 * collecting the original flow.
 *
 * @param transform `false` to stop collection.
 */
@OptIn(kotlin.experimental.ExperimentalTypeInference::class)
internal inline fun <T, R> Flow<T>.transformAbortable(
    @BuilderInference noinline transform: suspend FlowCollector<R>.(value: T) -> Boolean
): Flow<R> = flow {
    val aborting = AbortingCollector(transform, this)
    try {
        collect(ForwardingCollector(aborting))
    } catch (e: FlowAbortException) {
        // Rethrown unless the abort was raised by this collector
        e.checkOwner(aborting)
    }
}
