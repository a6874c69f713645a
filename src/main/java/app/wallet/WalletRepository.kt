/*
 * Loads and changes a wallet's payment cards through GraphQL operations and unwraps each response
 * into FundItem values or card lists. Each public method builds one query or mutation, sends it
 * through the client, and maps the result through a private extractor. Business authorization data
 * is attached when an account id is given. An extractor that returns null causes a
 * NullPointerException inside map, which RxJava delivers to the subscriber as an error.
 */
package app.wallet

import app.analytics.AnalyticsLogger
import app.feed12.FundItem
import app.graphql3.FundItemDefaultMutation
import app.graphql3.FundItemDeleteMutation
import app.graphql3.FundItemSaveMutation
import app.graphql3.FundItemsQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import apollo.cache.CachePolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.coroutine.context.e_2

class WalletRepository(
    private val apolloClient: GraphqlClient,
    private val analytics: AnalyticsLogger
) : FundInfoProvider {

    /**
     * With refresh false the cache is read first; with refresh true the client's default fetch
     * policy applies.
     */
    override fun getWalletCards(
        walletId: String,
        refresh: Boolean
    ): Single<RangeResult<FundItem>> {
        val query = FundItemsQuery(walletId)
        return Single.fromObservable(
            if (refresh) {
                apolloClient.queryFlow(query)
            } else {
                apolloClient.queryFlow(query, responseFetcher = CachePolicy.CacheFirst)
            }
        ).map { it.extractCards()!! }
    }

    fun getFund(accountId: String?, fundId: String): Single<FundItem> {
        // A null account id sends the mutation without authorization data.
        val authData = accountId?.createAccountRequest()
        val mutation = FundItemDefaultMutation(fundId)
        return apolloClient.mutationFlowCache(mutation, authData)
            .map { it.extractFund()!! }
    }

    fun getFundName(accountId: String?, fundId: String): Single<String> {
        val authData = accountId?.createAccountRequest()
        val mutation = FundItemDeleteMutation(fundId)
        return apolloClient.mutationFlowCache(mutation, authData)
            .map { it.extractFundName()!! }
    }

    fun addCard(
        accountId: String?,
        walletId: String,
        cardToken: String
    ): Single<FundItem> {
        val authData = accountId?.createAccountRequest()
        val mutation = FundItemSaveMutation(walletId, cardToken)
        return apolloClient.mutationFlowCache(mutation, authData)
            .map { it.extractAddedCard()!! }
    }

    fun observeWalletCards(walletId: String): Observable<RangeResult<FundItem>> {
        val query = FundItemsQuery(walletId)
        // The mapping runs on the Android main thread because observeOn comes before map.
        return apolloClient.queryNetworkFlow(query).toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.extractCardsResult()!! }
    }

    /**
     * Every account id is sent with the BUSINESS authorization type.
     */
    private fun String.createAccountRequest(): GraphqlClient.AuthorizationData {
        return GraphqlClient.AuthorizationData(this, GraphqlClient.AuthType.BUSINESS)
    }

    private fun e_2<*>.extractFund(): FundItem? {
        return (this.c as FundItemDefaultMutation.Data?)?.fundItemDefault?.fundItemFragment
    }

    private fun e_2<*>.extractFundName(): String? {
        return (this.c as FundItemDeleteMutation.FundItemDeleteData?)?.fundItemDelete?.id
    }

    private fun e_2<*>.extractAddedCard(): FundItem? {
        // Logs add-payment-info analytics only when the save response carries data, before the
        // card is taken from it.
        return (this.c as FundItemSaveMutation.Data?)?.fundItemSave
            ?.also { analytics.logAddPaymentInfo() }
            ?.fundItemFragment
    }

    private fun e_2<*>.extractCards(): RangeResult<FundItem>? {
        // Takes each card from its element's fundItemFragment; a missing level anywhere along the
        // chain yields null, which the caller's `!!` turns into an error.
        return (this.c as FundItemsQuery.Data?)?.fundItems?.range?.data
            ?.map { it.fundItemFragment }
            ?.let { RangeResult(it, false, null, null) }
    }

    private fun e_2<*>.extractCardsResult(): RangeResult<FundItem>? {
        return (this.c as FundItemsQuery.Data?)?.fundItems?.range?.data
            ?.map { it.fundItemFragment }
            ?.let { RangeResult(it, false, null, null) }
    }
}
