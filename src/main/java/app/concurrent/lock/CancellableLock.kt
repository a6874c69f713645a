package app.concurrent.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 *
 * A lock which can be cancelled through a [checkCancelled] method.
 *
 * For [lock], it will try to acquire the lock for up to 50 milliseconds
 * and then call the [checkCancelled] method if it failed. This is repeated
 * until the lock has been acquired.
 *
 * If the Thread has been interrupted while calling lock,
 * then it will be handled by [interruptedExceptionHandler] method.
 *
 * @param lock A lock to be used
 * @param checkCancelled A method to be called while [lock] is waiting.
 *
 * @param interruptedExceptionHandler A method which is called whenever the
 *                                    interruption is thrown during lock
 */
class CancellableLock(
        lock: Lock,
        private val checkCancelled: Runnable,
        private val interruptedExceptionHandler: (InterruptedException) -> Unit
): LockDelegate(lock) {

    /**
     * Wraps a new ReentrantLock.
     */
    constructor(
            checkCancelled: Runnable,
            interruptedExceptionHandler: (InterruptedException) -> Unit
    ): this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // The loop only exits once the lock is acquired, so checkCancelled can stop waiting
            // only by throwing. It runs after each failed 50 ms attempt.
            while(!getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // The lock is not held here, and lock() returns normally unless the handler throws.
            interruptedExceptionHandler.invoke(e)
        }
    }

}
