package app.coroutine

import com.apollographql.apollo3.api.ApolloRequest

fun ApolloRequest<*>.consumeContext(): Boolean {
    // The element is looked up but not used; the result is always false.
    executionContext[BaseContextElement]
    return false
}
