/*
 * Loads in-app product lists. The query carries extendEnabled, which stays false until
 * setExtendEnabled is called. parseResponse splits the reply into one-time and subscription
 * fragments. isSameItem uses data class equality, so a new Data with equal lists in both fields
 * matches, and a null old item never does.
 */
package app.qualify.data

import app.graphql4.GraphqlClient
import app.feed12.IapProductFragment2
import app.feed12.IapProductMeldeTraOneTimeFragment
import app.graphql3.IAPProductsMeldeTraQuery
import app.apollo.AbstractApolloMapper
import app.coroutine.context.ApolloResponse as GraphqlResponse

class MeldeTraListLoader(apolloClient: GraphqlClient) : AbstractApolloMapper<MeldeTraListLoader.Data>(apolloClient) {
    private var extendEnabled: Boolean = false

    override fun isSameItem(oldItem: Data?, newItem: Data): Boolean {
        return oldItem == newItem
    }

    override fun buildRequest(): IAPProductsMeldeTraQuery = IAPProductsMeldeTraQuery(extendEnabled)

    /**
     * Never returns null: missing data or a missing list gives empty lists.
     */
    override fun parseResponse(response: GraphqlResponse<*>): Data {
        val meldeTraData = (response.data as IAPProductsMeldeTraQuery.Data?)

        val meldeTraOneTime = meldeTraData
            ?.qualify_extend_one_time
            ?.mapNotNull { it.onIapProductMeldeTraOneTime?.iapProductMeldeTraOneTimeFragment }
            ?: emptyList()

        val meldeTraSubscription = meldeTraData
            ?.qualify_extend_subscription
            ?.mapNotNull { it.onIapProductMeldeTraSubscription?.iapProductMeldeTraSubscriptionFragment }
            ?: emptyList()

        return Data(meldeTraOneTime, meldeTraSubscription)
    }

    fun setExtendEnabled(extendEnabled: Boolean) {
        this.extendEnabled = extendEnabled
    }

    data class Data(
        val meldeTraOneTime: List<IapProductMeldeTraOneTimeFragment>,
        val meldeTraSubscription: List<IapProductFragment2>
    )
}
