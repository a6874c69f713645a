/*
 * A cancellation exception that remembers which collector raised it; checkOwner rethrows it unless
 * called by that same collector instance.
 */
package app.defaults

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class FlowAbortException(
    private val owner: FlowCollector<*>
) : CancellationException("Flow was aborted, no more elements needed") {

    fun checkOwner(owner: FlowCollector<*>) {
        if (this.owner !== owner) throw this
    }
}
