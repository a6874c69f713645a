// Stand-in for the normalized cache's client calls (normalizedCache(...), fetchPolicy, refetchPolicy, watch and the
// store's read) under the names GraphqlClient uses from package apollo.cache.
package apollo.cache

import app.coroutine.ApolloClient
import app.coroutine.QueryWatcher
import app.data.codec.KeyResolver
import app.data.codec.ObjectIdResolver
import app.data.codec.StoreProvider
import kotlinx.coroutines.flow.Flow

/** The answers are kept whole, under the operation and its variables; the resolvers name the objects in them. */
fun ApolloClient.Builder.createCache(factory: StoreProvider, keyResolver: KeyResolver, objectIdResolver: ObjectIdResolver): ApolloClient.Builder =
    store(factory.getStore())

fun QueryWatcher.responseFetcher(policy: CachePolicy): QueryWatcher = apply { fetchPolicy = policy }

fun QueryWatcher.watch(policy: CachePolicy): QueryWatcher = apply { refetchPolicy = policy }

fun QueryWatcher.watchFlow(): Flow<n4.e_2<*>> = watch()

class CacheExecutor(private val client: ApolloClient) {
    /** Whether the store holds any answer. */
    suspend fun readCache(): Boolean = client.store?.dump()?.isNotEmpty() == true
}

fun ApolloClient.cacheExecutor() = CacheExecutor(this)
