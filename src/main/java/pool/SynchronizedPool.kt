package pool

/**
 * Synchronized pool of objects.
 *
 * @param T The pooled type.
 */
open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    // Lock to control synchronized access to the pool.
    private val lock = Any()

    override fun release(instance: T): Boolean {
        // Both methods hold the same lock, so the duplicate check and insert in release run as one
        // step.
        synchronized(lock) { return super.release(instance) }
    }

    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }
}
