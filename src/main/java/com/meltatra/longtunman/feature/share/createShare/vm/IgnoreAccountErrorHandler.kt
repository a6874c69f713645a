/*
 * Discards every error it receives, so a failed subscription ends quietly.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

object IgnoreAccountErrorHandler : (Throwable) -> Unit{

    override fun invoke(p1: Throwable) {
    }
}
