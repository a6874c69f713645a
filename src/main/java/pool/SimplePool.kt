package pool

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param T The pooled type.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) :
    Pool<T> {
    // Store the pooled elements.
    private val pool: Array<Any?>

    // The current pool size.
    private var size = 0

    // Initialize the pool.
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any?>(maxPoolSize)
    }

    /**
     * Check whether the pool contains the instance.
     *
     * @param instance The instance to check.
     * @return True if the pool contains the instance.
     */
    private fun containsInstance(instance: Any?): Boolean {
        val pSize = this.size
        for (i in 0..<pSize) {
            // Uses identity (===), so an equal but distinct object can still be pooled. Each
            // release scans all pooled entries.
            if (this.pool[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        if (containsInstance(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        val pSize = this.size
        if (pSize < this.pool.size) {
            this.pool[pSize] = instance
            this.size = pSize + 1
            return true
        }
        // A full pool rejects the instance, and the caller keeps it.
        return false
    }

    override fun acquire(): T? {
        val pSize = this.size
        if (pSize > 0) {
            // Last in, first out: the most recently released instance comes back first.
            val lastPooledIndex = pSize - 1
            @Suppress("UNCHECKED_CAST")
            val instance = this.pool[lastPooledIndex] as T
            // Clears the slot so the pool keeps no reference to a handed-out instance.
            this.pool[lastPooledIndex] = null
            this.size--
            return instance
        }
        return null
    }
}
