/*
 * Keeps SAM-with-receiver resolvers and a cache from ClassId to string lists that allows null
 * values, created by the storage manager.
 */
package app.taldevo

import app.concurrent.lock.StorageManager

class SamWithReceiverRegistrar(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<SamWithReceiverResolver>
) : TaldeVoSource {
    private val cache = storageManager.createCacheWithNullableValues<ClassId, List<String>>()
}
