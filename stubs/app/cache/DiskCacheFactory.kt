// Stand-in for the normalized cache factory (Apollo's MemoryCacheFactory/SqlNormalizedCacheFactory, not served)
// that GraphqlClient builds with a size: records kept in memory, the least recently used dropped past maxSize bytes.
package app.cache

import app.data.codec.CacheHeaders
import app.data.codec.CollectionStore
import app.data.codec.FlowMapper
import app.data.codec.Store
import app.data.codec.StoreProvider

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
