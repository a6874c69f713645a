package loaderkey

import java.lang.ref.WeakReference

/**
 * Map key for a class loader: holds it weakly for equality, and strongly only while set through
 * setLoader.
 */
internal class ClassLoaderKey(classLoader: ClassLoader) {
    // Strong reference that keeps the loader alive until it is replaced or cleared through setLoader
    private var loader: ClassLoader? = classLoader
    private val loaderRef: WeakReference<ClassLoader?> = WeakReference(loader)
    /**
     * Taken once at construction so the hash stays fixed after the weak reference is cleared.
     */
    private val hash: Int = System.identityHashCode(classLoader)

    fun setLoader(classLoader: ClassLoader?) {
        loader = classLoader
    }

    override fun equals(other: Any?): Boolean {
        // Compares the loaders by identity, not by equals.
        return other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()
    }

    override fun hashCode(): Int {
        return hash
    }

    override fun toString(): String {
        return loaderRef.get()?.toString() ?: "<null>"
    }

}
