// Stand-in for the normalized-cache API (Apollo's incubating normalized cache, not served) under the names
// app.graphql4.GraphqlClient uses: CollectionStore (NormalizedCache), Store.Codec (Record), CacheKey,
// CacheHeaders, FlowMapper (RecordMerger), KeyResolver (CacheKeyGenerator), ObjectIdResolver (CacheResolver) and
// their contexts. The tree's Java copies of CollectionStore, Store, FlowMapper and KeyResolver take other, missing
// types and cannot be implemented with suspend members from Kotlin; they stay in the tree, out of the build.
package app.data.codec

import app.coroutine.context.Selection

class CacheKey(val key: String) {
    override fun equals(other: Any?) = other is CacheKey && other.key == key
    override fun hashCode() = key.hashCode()
    override fun toString() = "CacheKey($key)"
}

class CacheHeaders(val headers: Map<String, String> = emptyMap()) {
    /** These headers and the given ones; where both name a header, the given value wins. f5.a_2 calls it d. */
    fun d(other: CacheHeaders) = CacheHeaders(headers + other.headers)

    companion object {
        @JvmField val NONE = CacheHeaders()
        /** NONE under f5.a_2's name. */
        @JvmField val c = NONE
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
