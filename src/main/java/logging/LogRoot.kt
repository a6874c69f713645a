package logging

import android.util.Log

/**
 * The app's log root: debug messages go to the platform log under the tag they are given.
 */
object LogRoot {
    class LogTree(private var currentTag: String = "LogRoot") {
        fun tag(tag: String): LogTree = apply { currentTag = tag }
        fun log(message: String) {
            Log.d(currentTag, message)
        }
    }

    val root = LogTree()

    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logWithTag(tag: String, message: String) = root.logMessage(tag, message)

    fun logMessage(tag: String, message: String) = root.logMessage(tag, message)
}

/** For callers that name the file's logMessage through the file. */
object LogUtils {
    fun logMessage(tree: LogRoot.LogTree, tag: String, message: String) = tree.logMessage(tag, message)
}
