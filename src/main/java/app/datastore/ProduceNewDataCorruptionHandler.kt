package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

// Replaces corrupted data with the value returned by produceNewData.
class ProduceNewDataCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    /**
     * The exception is passed through so the replacement value can depend on what was corrupted.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
