// Stand-in for the normalized cache's client calls (normalizedCache(...), fetchPolicy, refetchPolicy, watch and the
// store's read) under the names GraphqlClient uses from package apollo.cache.
package apollo.cache

import app.coroutine.ApolloClient
import app.coroutine.QueryWatcher
import app.data.codec.CacheHeaders
import app.data.codec.FlowMapper
import app.data.codec.KeyResolver
import app.data.codec.ObjectIdResolver
import app.data.codec.Store
import app.data.codec.StoreProvider
import kotlinx.coroutines.flow.Flow

/**
 * The answers are kept whole, under the operation and its variables; the key resolver names the objects in them, which
 * a new answer changes in each. The object id resolver finds a field's record on a read, which whole answers don't need.
 */
fun ApolloClient.Builder.createCache(factory: StoreProvider, keyResolver: KeyResolver, objectIdResolver: ObjectIdResolver): ApolloClient.Builder =
    store(factory.getStore(), keyResolver)

fun QueryWatcher.responseFetcher(policy: CachePolicy): QueryWatcher = apply { fetchPolicy = policy }

fun QueryWatcher.watch(policy: CachePolicy): QueryWatcher = apply { refetchPolicy = policy }

fun QueryWatcher.watchFlow(): Flow<n4.e_2<*>> = watch()

class CacheExecutor(private val client: ApolloClient) {
    /** Whether the store holds any answer. */
    suspend fun readCache(): Boolean = client.store?.dump()?.isNotEmpty() == true

    /** Keeps a fragment's data in the store under the given key (the cache's fragment write); the keys that changed. */
    suspend fun executeOperation(fragment: n4.n0_2<*>, cacheKey: String, data: n4.n0_2.a_2, publish: Boolean = false): Set<String> =
        client.store?.merge(listOf(Store.Codec(cacheKey, mapOf("data" to data))), CacheHeaders.NONE, FlowMapper.DEFAULT).orEmpty()
}

fun ApolloClient.cacheExecutor() = CacheExecutor(this)
