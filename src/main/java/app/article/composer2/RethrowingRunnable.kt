/*
 * Defers a throwable into a Runnable that throws it, unchanged, when run.
 */
package app.article.composer2

class RethrowingRunnable(private val throwable: Throwable): Runnable {
    override fun run() {
        throw throwable
    }
}
