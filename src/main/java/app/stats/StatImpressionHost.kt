package app.stats

import impression.StatImpressionListener

/**
 * A view whose impression is recorded when its content arrives later than its binding (an ad slot
 * whose sponsor item loads after it shows): its watcher calls recordImpression with the content's
 * stat target, and the view hands it to its impression listener.
 */
interface StatImpressionHost {
    var collectStatImpressionListener: StatImpressionListener?

    fun recordImpression(newStatTarget: String)
}
