package impression

import app.stat2.StatTracker

/**
 * Takes the impression a view reports once its content is shown.
 */
fun interface StatImpressionListener {
    fun onImpression(statTarget: StatTracker.StatTarget)
}
