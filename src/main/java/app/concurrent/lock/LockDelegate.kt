/*
 * Forwards lock and unlock to the wrapped Lock, a new ReentrantLock unless one is given, and
 * subclasses reach it through getLock.
 */
package app.concurrent.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockDelegate(
    private val lock: Lock = ReentrantLock()
): Locker {

    protected fun getLock() = lock

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }

}
