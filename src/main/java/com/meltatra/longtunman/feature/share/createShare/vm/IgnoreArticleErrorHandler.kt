/*
 * Accepts any error and does nothing with it, ending subscriptions silently.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

object IgnoreArticleErrorHandler : (Throwable) -> Unit{

    override fun invoke(p1: Throwable) {
    }
}
