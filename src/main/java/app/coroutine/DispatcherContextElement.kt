/*
 * Carries a coroutine dispatcher and scope inside an Apollo request's execution context.
 */
package app.coroutine

import com.apollographql.apollo3.api.ExecutionContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DispatcherContextElement(val dispatcher: CoroutineDispatcher, val coroutineScope: CoroutineScope) :
    ExecutionContext.Element {

    /**
     * Returning the companion lets lookups by DispatcherKey find this element.
     */
    override val key: ExecutionContext.Key<*>
        get() = DispatcherKey

    companion object DispatcherKey : ExecutionContext.Key<DispatcherContextElement>
}
