package pool

/**
 * acquire returns null when the pool is empty. It never creates an instance.
 */
interface Pool<T : Any> {
    /**
     * @return An instance from the pool if such, null otherwise.
     */
    fun acquire(): T?
    /**
     * @param instance The instance to release.
     * @return Whether the instance was put in the pool.
     *
     * @throws IllegalStateException If the instance is already in the pool.
     */
    fun release(instance: T): Boolean
}
