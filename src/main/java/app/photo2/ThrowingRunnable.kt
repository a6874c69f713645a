/*
 * A Runnable that rethrows its stored Throwable on whatever thread runs it.
 */
package app.photo2

class ThrowingRunnable(private val throwable: Throwable) : Runnable {
    override fun run() {
        throw throwable
    }
}
