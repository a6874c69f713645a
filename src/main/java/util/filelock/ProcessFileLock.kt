package util.filelock

import java.util.concurrent.locks.ReentrantLock

/**
 * Ensures a threadsafe locking mechanism is achieved and
 * if `lockProcess` is true extends to process locking.
 */
class ProcessFileLock(filename: String, lockProcess: Boolean) {

    /**
     * Used to enforce thread safety.
     */
    private val fileLock: ReentrantLock = lockInstance(filename)

    /**
     * If locking the process an additional process level lock is taken while running.
     */
    private val fileHandle: FileLockHandle? = if (lockProcess) newFileHandle(filename) else null

    /**
     * Runs [onLocked] while holding the locks. A failure to take the process lock
     * is handed to [onLockError].
     */
    fun <T> runLocked(onLocked: () -> T, onLockError: (Throwable) -> Nothing): T {
        // The thread lock is taken first and released last, so the process lock is only ever held
        // under it.
        fileLock.lock()
        var success = false
        try {
            fileHandle?.lock()
            success = true
            try {
                return onLocked()
            } finally {
                // Clean up the handle lock if we are using process locking.
                fileHandle?.unlock()
            }
        } catch (error: Throwable) {
            // Errors from fileHandle.lock() go to onLockError. Errors from onLocked or from
            // unlocking the handle are rethrown.
            if (success) {
                // We had a problem after successfully locking - propogate.
                throw error
            }
            // We had a problem retrieving a lock - let the caller handle it.
            return onLockError(error)
        } finally {
            fileLock.unlock()
        }
    }

    companion object {
        /**
         * There is one ReentrantLock per filename, shared by every instance in the process.
         * Entries are never removed.
         */
        private val lockRegistry = mutableMapOf<String, ReentrantLock>()

        /**
         * Guards the plain map against concurrent getOrPut.
         */
        @Synchronized
        private fun lockInstance(filename: String) = lockRegistry.getOrPut(filename, { ReentrantLock() })

        private fun newFileHandle(filename: String) = FileLockHandle(filename)
    }
}
