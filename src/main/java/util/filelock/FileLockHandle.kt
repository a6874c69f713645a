package util.filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

/**
 * Allows Process level locking to occur via a file lock into a file associated with [filename].
 */

class FileLockHandle(filename: String) {
    // The lock is taken on a separate file next to the locked one
    private val lockPath = "$filename.lck"
    private var channel: FileChannel? = null

    fun lock() {
        // A handle that is already locked makes lock() a no-op. A single unlock() releases it.
        if (channel == null) {
            try {
                val lockFile = File(lockPath)
                lockFile.parentFile?.mkdirs()

                val lockChannel = FileOutputStream(lockFile).channel
                // The channel is stored before locking so the catch can close it if lock() fails.
                channel = lockChannel
                // This blocks until an exclusive lock on the whole file is held.
                lockChannel?.lock()
            } catch (error: Throwable) {
                channel?.close()
                channel = null
                throw IllegalStateException("Unable to lock file: '$lockPath'.", error)
            }
        }
    }

    fun unlock() {
        val ch = channel ?: return
        try {
            // Closing the channel releases its lock. The channel is cleared even if close throws.
            ch.close()
        } finally {
            channel = null
        }
    }
}
