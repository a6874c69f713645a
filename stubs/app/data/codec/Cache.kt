// Stand-in for the normalized-cache API (Apollo's incubating normalized cache, not served) under the names
// app.graphql4.GraphqlClient uses: CollectionStore (NormalizedCache), Store.Codec (Record), CacheKey,
// CacheHeaders, FlowMapper (RecordMerger), KeyResolver (CacheKeyGenerator), ObjectIdResolver (CacheResolver) and
// their contexts; DiskCacheFactory (MemoryCacheFactory/SqlNormalizedCacheFactory) and the client calls
// (normalizedCache(...) as createCache, fetchPolicy as responseFetcher, refetchPolicy as watch, watch as watchFlow,
// and the store's read, clear and fragment write as cacheExecutor). The tree's Java copies of CollectionStore, Store,
// FlowMapper and KeyResolver take other, missing types and cannot be implemented with suspend members from Kotlin;
// they stay in the tree, out of the build.
package app.data.codec

import apollo.cache.CachePolicy
import app.coroutine.ApolloClient
import app.coroutine.QueryWatcher
import app.coroutine.context.Selection
import kotlinx.coroutines.flow.Flow

class CacheKey(val key: String) {
    override fun equals(other: Any?) = other is CacheKey && other.key == key
    override fun hashCode() = key.hashCode()
    override fun toString() = "CacheKey($key)"
}

class CacheHeaders(val headers: Map<String, String> = emptyMap()) {
    /** These headers and the given ones; where both name a header, the given value wins. */
    operator fun plus(other: CacheHeaders) = CacheHeaders(headers + other.headers)

    companion object {
        @JvmField val NONE = CacheHeaders()
    }
}

interface Store {
    /** A record: the fields cached under one key. */
    class Codec<V>(val key: String, val fields: Map<String, V>)
}

/** Merges a stored record with a new one; the new fields win. */
fun interface FlowMapper {
    fun merge(existing: Store.Codec<*>, incoming: Store.Codec<*>): Store.Codec<*>

    companion object {
        @JvmField val DEFAULT = FlowMapper { existing, incoming -> Store.Codec(incoming.key, existing.fields + incoming.fields) }
    }
}

interface CollectionStore {
    suspend fun dump(): Map<String, Store.Codec<*>>
    suspend fun loadRecords(collection: Collection<String>, cacheHeaders: CacheHeaders): Collection<Store.Codec<*>>
    suspend fun clearAll()
    suspend fun merge(collection: Collection<Store.Codec<*>>, cacheHeaders: CacheHeaders, recordMerger: FlowMapper): Set<String>
}

class KeyResolverContext(val variables: Map<String, Any?>)

interface KeyResolver {
    fun resolveKey(obj: Map<String, Any?>, context: KeyResolverContext): CacheKey?
}

/** The object a field is read from: its selections, and its field values by name. */
class ParentObject(val fields: Map<String, Any?>, val selections: List<Selection>) {
    class FieldValue(val value: Any?)

    fun get(name: String, field: Any?) = FieldValue(fields[name])
}

class ResolverContext(val parent: ParentObject, val field: Any?)

interface ObjectIdResolver {
    fun resolve(context: ResolverContext): CacheKey?
}

/** The normalized cache factory that GraphqlClient builds with a size: records kept in memory, the least recently used
 *  dropped past maxSize bytes. */
class DiskCacheFactory(private val maxSize: Int) : StoreProvider() {
    private val store by lazy { MemoryStore(maxSize) }

    override fun getStore(): CollectionStore = store

    private class MemoryStore(private val maxSize: Int) : CollectionStore {
        private val records = object : LinkedHashMap<String, Store.Codec<*>>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Store.Codec<*>>) =
                values.sumOf { sizeOf(it) } > maxSize
        }

        private fun sizeOf(record: Store.Codec<*>) = record.key.length + record.fields.toString().length

        override suspend fun dump(): Map<String, Store.Codec<*>> = synchronized(records) { records.toMap() }

        override suspend fun loadRecords(collection: Collection<String>, cacheHeaders: CacheHeaders) =
            synchronized(records) { collection.mapNotNull { records[it] } }

        override suspend fun clearAll() = synchronized(records) { records.clear() }

        override suspend fun merge(collection: Collection<Store.Codec<*>>, cacheHeaders: CacheHeaders, recordMerger: FlowMapper): Set<String> =
            synchronized(records) {
                collection.mapNotNull { record ->
                    val existing = records[record.key]
                    val merged = if (existing == null) record else recordMerger.merge(existing, record)
                    records[record.key] = merged
                    record.key.takeIf { existing?.fields != merged.fields }
                }.toSet()
            }
    }
}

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

    /** Empties the store (the store's clearAll). */
    suspend fun clearAll() { client.store?.clearAll() }

    /** Keeps a fragment's data in the store under the given key (the cache's fragment write); the keys that changed. */
    suspend fun executeOperation(fragment: n4.n0_2<*>, cacheKey: String, data: n4.n0_2.a_2, publish: Boolean = false): Set<String> =
        client.store?.merge(listOf(Store.Codec(cacheKey, mapOf("data" to data))), CacheHeaders.NONE, FlowMapper.DEFAULT).orEmpty()
}

fun ApolloClient.cacheExecutor() = CacheExecutor(this)
