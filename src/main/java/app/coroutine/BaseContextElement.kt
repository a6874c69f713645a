/*
 * Declares an Apollo execution-context element base type keyed by its companion.
 */
package app.coroutine

import com.apollographql.apollo3.api.ExecutionContext

abstract class BaseContextElement : ExecutionContext.Element {

    companion object BaseKey : ExecutionContext.Key<BaseContextElement>
}
