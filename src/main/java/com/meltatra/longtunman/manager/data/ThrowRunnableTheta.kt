/*
 * Runnable that rethrows the stored throwable, or NullPointerException if null.
 */
package com.meltatra.longtunman.manager.data

class ThrowRunnableTheta(private val throwable: Throwable?) : Runnable {
    override fun run() {
        throw throwable!!
    }

}
