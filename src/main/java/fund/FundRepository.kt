package fund

import app.error.ErrorInfo
import app.feed12.FundItem
import app.graphql3.FundItemsQuery
import app.graphql4.GraphqlClient

/**
 * The funds (cards and PromptPay) of the wallet a purchase pays from. selectWallet names the wallet
 * and, when the purchase is a page's, the page whose authorization reads it; fetchFunds reads the
 * wallet's fund items, from the network when forced and else from the cache first.
 */
class FundRepository(private val apolloClient: GraphqlClient) {

    private var walletId: String? = null
    private var pageId: String? = null

    fun selectWallet(walletId: String, pageId: String?) {
        this.walletId = walletId
        this.pageId = pageId
    }

    suspend fun fetchFunds(force: Boolean = true): GraphqlClient.Result<List<FundItem>> {
        val walletId = walletId
            ?: return GraphqlClient.Result.Failure("FundItems", ErrorInfo("No wallet selected"))
        val authorization = pageId?.let { GraphqlClient.AuthorizationData(it, GraphqlClient.AuthType.BUSINESS) }
        return apolloClient.fetchWithPolicy(FundItemsQuery(walletId), authorization, networkFirst = force)
            .convertTo { response ->
                (response.c as FundItemsQuery.Data?)?.fundItems?.range?.data?.map { it.fundItemFragment }
            }
    }
}
