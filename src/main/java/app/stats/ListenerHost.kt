package app.stats

import app.stat2.StatTracker

/**
 * A list screen or view whose rows report their stat targets to it: it knows the owner of the
 * list's state, and takes each target as a row comes into view.
 */
interface ListenerHost {
    fun getContainer(): ContainerState?

    fun attachListener(collectStatTargetData: StatTracker.StatTarget)
}
