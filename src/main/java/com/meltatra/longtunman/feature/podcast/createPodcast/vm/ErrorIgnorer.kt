/*
 * An error handler that drops any throwable without acting on it.
 */
package com.meltatra.longtunman.feature.podcast.createPodcast.vm

internal object ErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // No-op
    }
}
