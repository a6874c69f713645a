/*
 * Packages a captured Throwable as a Runnable whose run throws that same instance to whoever runs
 * it.
 */
package com.meltatra.longtunman.feature.newComposer.article.vm

// Rethrows the given Throwable without wrapping it
class SneakyRethrowRunnable(private val throwable: Throwable) : Runnable {
    override fun run() {
        throwUnchecked<Throwable>(throwable)
    }

    private fun <T : Throwable> throwUnchecked(throwable: Throwable): Nothing {
        // T is erased at runtime, so this cast never fails or converts anything.
        @Suppress("UNCHECKED_CAST")
        throw throwable as T
    }
}
