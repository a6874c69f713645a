/*
 * Rethrows its throwable when run; ArticleUploadCoroutine posts it to the main looper.
 */
package com.meltatra.longtunman.manager.data

class MainThreadThrowRunnable(private val throwable: Throwable?) : Runnable {
    override fun run() {
        throw throwable!!
    }

}
