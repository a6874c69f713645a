/*
 * Sends menu page actions and explore-menu views as GraphQL collect mutations, each wrapped in a
 * one-item list. Both methods build the mutation first, then launch the send in one shared scope,
 * so the caller returns without waiting.
 */
package analytics3

import app.graphql3.CollectExploreMenuActionMutation
import app.graphql3.CollectMenuPageActionMutation
import app.graphql4.GraphqlClient
import app.schema.ExploreMenuAction
import app.schema.ExploreMenuActionInput
import app.schema.PageActionInput
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class AnalyticsTracker(private val apolloClient: GraphqlClient) :
    AnalyticsUtil {

    /**
     * MainScope's supervisor job keeps one failed send from cancelling later ones.
     */
    private val scope = MainScope() + CoroutineName("BditAnalyticUtil")

    override fun track(action: PageActionInput) {
        val trackingData = CollectMenuPageActionMutation(listOf(action))

        scope.launch {
            apolloClient.mutateAwait(trackingData)
        }
    }

    override fun trackExplore(exploreId: String) {
        val input = ExploreMenuActionInput(exploreId, ExploreMenuAction.view)
        val trackingData = CollectExploreMenuActionMutation(listOf(input))

        scope.launch {
            apolloClient.mutateAwait(trackingData)
        }
    }

    companion object
}
