/*
 * Declares the sponsor purchase operations: reading a purchase with its business, reading purchase
 * stats by period, CPM ranges, creating, editing and listing purchases, and a detail stream. Most
 * calls return an RxJava Single whose nullable value stands for absent data. createSponsorPurchase
 * instead suspends and returns a GraphqlClient.Result, and fetchSponsorDetail returns an
 * Observable that may emit more than once.
 */
package app.marker

import app.feed12.BusinessFragment
import app.feed12.SponsorPurchaseDetailFragment
import app.feed12.SponsorPurchaseFullFragment
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.schema.SponsorPurchaseInput
import app.schema.SponsorPurchaseTargetInput
import app.schema.SponsorTargetInput
import app.schema.StatPeriod
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface SponsorApi {

    /**
     * Holds the CPM minimum and maximum for articles and for pages; the repository sets any pair
     * missing from the response to 0.
     */
    data class CpmData(
        val cpmArticleMin: Int,
        val cpmArticleMax: Int,
        val cpmPageMin: Int,
        val cpmPageMax: Int

    )

    data class SponsorPurchaseData(
        val sponsorPurchaseFullFragment : SponsorPurchaseFullFragment,
        val businessFragment: BusinessFragment
    )



    fun fetchSponsorPurchase(
        sponsorPurchaseId: String,
        period : StatPeriod
    ): Single<SponsorPurchaseData?>


    /**
     * When ignoreCache is true, the cache-first policy used otherwise is skipped.
     */
    fun fetchSponsorPurchaseCached(
        sponsorPurchaseId: String,
        period : StatPeriod,
        ignoreCache: Boolean
    ): Single<SponsorPurchaseFullFragment?>

    /**
     * In the repository, ignoreCache also picks which CPM pair the query asks for.
     */
    fun fetchSponsorCpm(
        ignoreCache: Boolean,
        target: SponsorPurchaseTargetInput?
    ): Single<CpmData?>


    suspend fun createSponsorPurchase(
        sponsorPurchaseId: String,
        purchaseInput: SponsorPurchaseInput,
        period : StatPeriod,
        businessId: String
    ): GraphqlClient.Result<SponsorPurchaseFullFragment>

    fun createPrototypePurchase(
        prototypeId: String,
        sponsorTargetInput: SponsorTargetInput,
        sponsorPurchaseInput: SponsorPurchaseInput,
        period : StatPeriod,
        businessId: String
    ): Single<SponsorPurchaseFullFragment?>

    /**
     * before and limit are paging inputs, and a blank businessId gives an empty page.
     */
    fun fetchBusinessSponsors(
        businessId: String,
        pageId: String?,
        period: StatPeriod,
        before: String?,
        limit: Int?
    ): Single<RangeResult<SponsorPurchaseFullFragment>>

    fun updateSponsorPurchase(
        sponsorId: String,
        sponsorPurchaseInput: SponsorPurchaseInput,
        period : StatPeriod,
        businessId: String
    ): Single<SponsorPurchaseFullFragment?>


    /**
     * Returned as an Observable so that every emission of executeQueryAll reaches the caller.
     */
    fun fetchSponsorDetail(
        sponsorPurchaseId: String
    ): Observable<SponsorPurchaseDetailFragment?>

}
