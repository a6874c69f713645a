/*
 * Wraps a throwable so that running it throws that throwable.
 */
package com.meltatra.longtunman.feature.newComposer.article.vm

class ThrowingRunnable : Runnable {
    constructor(throwable: Throwable) {
        this.throwable = throwable
    }

    override fun run() {
        throw throwable
    }

    private val throwable: Throwable
}
