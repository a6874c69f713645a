/*
 * Throws the stored throwable on whatever thread calls run.
 */
package app.photos2

class RethrowRunnable(
  private val e: Throwable
) : Runnable {

  override fun run() {
    throw e
  }

}
