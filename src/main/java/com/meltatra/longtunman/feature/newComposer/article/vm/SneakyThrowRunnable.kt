package com.meltatra.longtunman.feature.newComposer.article.vm

// Rethrows the given Throwable without wrapping it
class SneakyThrowRunnable(private val throwable: Throwable) : Runnable {
    override fun run() {
        throwUnchecked(throwable)
    }

    // A helper function to throw any Throwable without wrapping it in checked exceptions
    private fun throwUnchecked(throwable: Throwable): Nothing {
        // Kotlin has no checked exceptions, so run() can throw any Throwable unchanged.
        throw throwable as Throwable
    }
}
