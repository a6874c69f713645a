/*
 * Walks the throwable's class chain, comparing canonical names to detect a cancellation exception,
 * and rethrows throwables unchanged.
 */
package valrinor

fun Throwable.isProcessCanceled(): Boolean {
    var clazz: Class<*>? = this::class.java
    while (clazz != null) {
        if (clazz.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        clazz = clazz.superclass
    }
    return false
}

fun asRuntimeException(e: Throwable): RuntimeException {
    // Never returns normally; e is thrown as is, whether checked or not.
    throw e
}
