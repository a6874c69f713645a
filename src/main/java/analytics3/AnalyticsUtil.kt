package analytics3

import app.schema.PageActionInput

/**
 * Records the user's page and explore-menu actions on the server (AnalyticsTracker).
 */
interface AnalyticsUtil {
    fun track(action: PageActionInput)

    fun trackExplore(exploreId: String)
}
