package util.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts balanced block and unblock calls; blocking is refused once the gate is closed.
 *
 * Access to the CloseGate uses an internal lock, be careful of nested locking!
 */
class CloseGate(private val closeAction: () -> Unit) {
    private val closed = AtomicBoolean(false)
    private val blockCount = AtomicInteger(0)

    /**
     * Blocks the CloseGate unless it is closed. Returns true if the block was taken,
     * in which case a balanced unblock() call MUST be performed.
     */
    fun tryBlock(): Boolean = synchronized(this) {
        // The check and the increment share this monitor, so no block is counted once isClosed
        // reads true.
        if (isClosed) {
            return false
        } else {
            blockCount.incrementAndGet()
            return true
        }
    }

    /**
     * Unblocks the CloseGate.
     */
    fun unblock() = synchronized(this) {
        // The count goes below zero only when unblock() outnumbers successful tryBlock() calls. It
        // stays negative after the throw.
        val result = blockCount.decrementAndGet()

        // Detect errors
        if (result < 0) {
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }

    /**
     * Returns true if the CloseGate is already closed.
     */
    private val isClosed: Boolean
        get() = closed.get()
}
