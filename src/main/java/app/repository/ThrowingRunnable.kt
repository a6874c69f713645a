package app.repository

// Rethrows the captured throwable on whichever thread runs it
class ThrowingRunnable(
    private val throwable: Throwable
) : Runnable {
    override fun run() {
        // Nothing catches this, so on the main looper it crashes the app.
        throw throwable
    }
}
