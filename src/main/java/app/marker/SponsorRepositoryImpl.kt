/*
 * Runs sponsor purchase queries and mutations through GraphqlClient and maps each Apollo response
 * to the fragment callers need with a private to* helper. Every request carries the same six image
 * sizes from ImageSizes, and the three mutations add business authorization from businessOptions.
 * Most results come from a queryFlow or mutationFlowCache stream whose items are cast unchecked to
 * the typed ApolloResponse; the streams wrapped in Single.fromObservable must emit exactly one
 * item. createSponsorPurchase suspends on fetchAwait and turns every outcome into a
 * GraphqlClient.Result, while fetchSponsorDetail passes each emission of executeQueryAll on as an
 * Observable.
 */
package app.marker

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.SponsorPurchaseDetailFragment
import app.feed12.SponsorPurchaseFullFragment
import app.graphql3.BuildConfig
import app.graphql3.SponsorCpmQuery
import app.graphql3.SponsorPurchaseCreateMutation
import app.graphql3.SponsorPurchaseDetailWatcherQuery
import app.graphql3.SponsorPurchaseQuery
import app.graphql3.SponsorPurchaseStatSponsorByPeriodQuery
import app.graphql3.SponsorPurchasesByBusinessQuery
import graphql3.SponsorPurchaseEditMutation
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.schema.SponsorPurchaseInput
import app.schema.SponsorPurchaseTargetInput
import app.schema.SponsorTargetInput
import app.schema.StatPeriod
import app.coroutine.context.ApolloResponse
import app.coroutine.context.y0_2
import apollo.cache.CachePolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * photoSizeUtil supplies the badge, poster, landscape, cover, avatar and carousel sizes that fill
 * the size arguments of every query and mutation here.
 */
class SponsorRepositoryImpl(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) : ScreenMarker {

    /**
     * Has no subscribeOn, so the work runs on the subscriber's thread unless queryFlow picks one.
     * Single.fromObservable signals an error if the stream completes empty or emits a second item,
     * and toBusinessData pairs the purchase fragment with its business fragment.
     */
    override fun fetchSponsorPurchase(
        sponsorPurchaseId: String,
        period: StatPeriod
    ): Single<SponsorApi.SponsorPurchaseData?> =

        Single.fromObservable(
            apolloClient
                .queryFlow(
                    query = SponsorPurchaseQuery(
                        sponsorPurchaseId = sponsorPurchaseId,
                        period = period,
                        sizeProfilePhotoS = photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = photoSizeUtil.posterSize,
                        sizeProfileCoverS = photoSizeUtil.landscapeSize,
                        sizeProfileCoverM = photoSizeUtil.coverSize,
                        sizePostTeaserM = photoSizeUtil.avatarSize,
                        sizePhotoM = photoSizeUtil.carouselSize
                    )
                )
                .map { this.toBusinessData(apolloResponse = it as ApolloResponse<SponsorPurchaseQuery.Data>) }
        )

    override fun fetchSponsorPurchaseCached(
        sponsorPurchaseId: String,
        period : StatPeriod,
        ignoreCache: Boolean
    ): Single<SponsorPurchaseFullFragment?> {
        // Takes the same six size arguments as the other requests in a different order; because
        // they are named, the order does not matter.
        val query = SponsorPurchaseStatSponsorByPeriodQuery(
            sponsorPurchaseId = sponsorPurchaseId,
            period = period,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizePhotoM = photoSizeUtil.carouselSize,
            sizeProfileCoverS = photoSizeUtil.landscapeSize,
            sizeProfileCoverM = photoSizeUtil.coverSize

        )

        // With ignoreCache true, queryFlow runs with its default fetch policy; otherwise
        // CacheFirst lets a cached answer serve the request.
        val flow = if (ignoreCache)
            apolloClient.queryFlow(query)
        else
            apolloClient.queryFlow(query, responseFetcher = CachePolicy.CacheFirst)
         // subscribeOn moves the subscription to the IO scheduler wherever it sits in the chain,
         // while the map to toUpdatedPurchase runs on whichever thread emits.
         return Single.fromObservable(flow).subscribeOn(Schedulers.io()).map { this.toUpdatedPurchase(apolloResponse = it as ApolloResponse<SponsorPurchaseStatSponsorByPeriodQuery.Data>) }
    }


    override fun fetchSponsorCpm(
        ignoreCache: Boolean,
        target: SponsorPurchaseTargetInput?
    ): Single<SponsorApi.CpmData?> {

        // ignoreCache sets the two load flags in opposite ways: false gives loadArticle true and
        // loadPage false, and true gives the reverse. If the answer then lacks cpmPage, toCpmData
        // reports its min and max as 0.
        return Single.fromObservable(
            apolloClient
                .queryFlow(
                    query = SponsorCpmQuery(
                        loadArticle = !ignoreCache,
                        loadPage = ignoreCache,
                        target = y0_2.b(target)
                    )
                )
        )
            .map { this.toCpmData(apolloResponse = it as ApolloResponse<SponsorCpmQuery.Data>) }
    }

    /**
     * Runs SponsorPurchaseEditMutation under business authorization and awaits it. Every path
     * returns a Result: a server Failure is rebuilt with its source and error, and a Success stays
     * a Success only when the fragment is present. Any other outcome, including a thrown
     * exception, becomes a Failure.
     */
    override suspend fun createSponsorPurchase(
        sponsorPurchaseId: String,
        purchaseInput: SponsorPurchaseInput,
        period : StatPeriod,
        businessId: String
    ): GraphqlClient.Result<SponsorPurchaseFullFragment> {

        // A Failure is rebuilt rather than returned, because its type parameter is the mutation
        // data, not SponsorPurchaseFullFragment.
        return when (val response = apolloClient
            .fetchAwait(
                mutation =
                SponsorPurchaseEditMutation(
                    sponsorPurchaseId = sponsorPurchaseId,
                    purchaseInput = purchaseInput,
                    period = period,
                    sizeProfilePhotoS = photoSizeUtil.badgeSize,
                    sizeProfilePhotoM = photoSizeUtil.posterSize,
                    sizeProfileCoverS = photoSizeUtil.landscapeSize,
                    sizeProfileCoverM = photoSizeUtil.coverSize,
                    sizePostTeaserM = photoSizeUtil.avatarSize,
                    sizePhotoM = photoSizeUtil.carouselSize
                ),
                authorization = businessOptions(businessId)
            )) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(
                source = response.source,
                error = response.error
            )
            is GraphqlClient.Result.Success -> try {
                // A null anywhere along data, sponsor_purchase_edit or the fragment leads to the
                // conversion-error branch below.
                val result = response.response.data
                    ?.sponsor_purchase_edit
                    ?.sponsorPurchaseFullFragment
                if (result != null) {
                    GraphqlClient.Result.Success(response.source, result)
                } else {
                    // The message lists the response source and the from and to types, one per
                    // line and tab-separated, so a missing fragment can be told apart from an
                    // exception handled in the catch.
                    GraphqlClient.Result.Failure(
                        source = response.source, error = ErrorInfo(
                            "Conversion Error\n" +
                                    "source:\t" +
                                    "${response.source}\n" +
                                    "fromType:\t" +
                                    "${ApolloResponse::class.java}\n" +
                                    "toType:\t" +
                                    "${SponsorPurchaseFullFragment::class.java}"
                        )
                    )
                }
            } catch (ex: Throwable) {
                // post only queues the throw on the main thread, so even debug builds still return
                // the Failure below first; release builds get the Failure alone.
                if (BuildConfig.DEBUG) {
                    // rethrow on the main thread so debug builds crash visibly
                    Handler(Looper.getMainLooper()).post { throw ex }
                }
                GraphqlClient.Result.Failure(
                    source = response.source,
                    error = ErrorMapper.toErrorInfo(ex)
                )
            }
        }
    }

    /**
     * Creates a purchase from prototypeId with the target and purchase inputs under business
     * authorization. toPrototypePurchase yields the new purchase's fragment, or null when
     * sponsor_purchase_create is missing.
     */
    override fun createPrototypePurchase(
        prototypeId: String,
        sponsorTargetInput: SponsorTargetInput,
        sponsorPurchaseInput: SponsorPurchaseInput,
        period : StatPeriod,
        businessId: String
    ): Single<SponsorPurchaseFullFragment?> = apolloClient
        .mutationFlowCache(
            mutation = SponsorPurchaseCreateMutation(
                prototypeId = prototypeId,
                sponsorTargetInput = sponsorTargetInput,
                purchaseInput = sponsorPurchaseInput,
                period = period,
                sizeProfilePhotoS = photoSizeUtil.badgeSize,
                sizeProfilePhotoM = photoSizeUtil.posterSize,
                sizeProfileCoverS = photoSizeUtil.landscapeSize,
                sizeProfileCoverM = photoSizeUtil.coverSize,
                sizePostTeaserM = photoSizeUtil.avatarSize,
                sizePhotoM = photoSizeUtil.carouselSize
            ),
            authorization = businessOptions(businessId)
        )
       .subscribeOn(Schedulers.io())
       .map { this.toPrototypePurchase(apolloResponse = it as ApolloResponse<SponsorPurchaseCreateMutation.Data>) }

    override fun fetchBusinessSponsors(
        businessId: String,
        pageId: String?,
        period: StatPeriod,
        before: String?,
        limit: Int?
    ): Single<RangeResult<SponsorPurchaseFullFragment>> {
        // isBlank also treats whitespace such as "  " as blank. Such an id returns an empty page
        // with hasMore false and no cursor, and no request is sent.
        if (businessId.isBlank()) {
            return Single.just(RangeResult(emptyList(), false, null, null))
        }

        // The nullable pageId, before and limit each pass through y0_2.b before they reach the
        // query, and toSponsorPage builds the page and its next cursor.
        return Single.fromObservable(
            apolloClient
                .queryFlow(
                    query = SponsorPurchasesByBusinessQuery(
                        businessId = businessId,
                        pageId = y0_2.b(pageId),
                        period = period,
                        before = y0_2.b(before),
                        limit = y0_2.b(limit),
                        sizeProfileCoverS = photoSizeUtil.landscapeSize,
                        sizeProfilePhotoM = photoSizeUtil.posterSize,
                        sizeProfileCoverM = photoSizeUtil.coverSize,
                        sizePostTeaserM = photoSizeUtil.avatarSize,
                        sizePhotoM = photoSizeUtil.carouselSize,
                        sizeProfilePhotoS = photoSizeUtil.badgeSize
                    )
                )
        )
            .subscribeOn(Schedulers.io())
            .map { this.toSponsorPage(apolloResponse = it as ApolloResponse<SponsorPurchasesByBusinessQuery.Data>) }
    }

    /**
     * Sends the same SponsorPurchaseEditMutation as createSponsorPurchase, with sponsorId as
     * sponsorPurchaseId. It goes through mutationFlowCache on the IO scheduler and maps with
     * toCreatedPurchase to the edited fragment, or null.
     */
    override fun updateSponsorPurchase(
        sponsorId: String,
        sponsorPurchaseInput: SponsorPurchaseInput,
        period : StatPeriod,
        businessId: String
    ): Single<SponsorPurchaseFullFragment?> = apolloClient
        .mutationFlowCache(
            mutation = SponsorPurchaseEditMutation(
                sponsorPurchaseId = sponsorId,
                purchaseInput = sponsorPurchaseInput,
                period = period,
                sizeProfilePhotoS = photoSizeUtil.badgeSize,
                sizeProfilePhotoM = photoSizeUtil.posterSize,
                sizeProfileCoverS = photoSizeUtil.landscapeSize,
                sizeProfileCoverM = photoSizeUtil.coverSize,
                sizePostTeaserM = photoSizeUtil.avatarSize,
                sizePhotoM = photoSizeUtil.carouselSize,
                ),
            authorization = businessOptions(businessId)
        )
        .subscribeOn(Schedulers.io())
        .map { this.toCreatedPurchase(apolloResponse = it as ApolloResponse<SponsorPurchaseEditMutation.Data>) }


    /**
     * The map needs no cast here, because executeQueryAll hands over responses already typed for
     * this query.
     */
    override fun fetchSponsorDetail(
        sponsorPurchaseId: String
    ): Observable<SponsorPurchaseDetailFragment?> {
        // This is not wrapped in a Single, so each emission of executeQueryAll (the cached answer, then the server's) is passed on rather
        // than the stream failing after the first. Scheduling is left to executeQueryAll or the
        // subscriber.
        return apolloClient
            .executeQueryAll(
                query = SponsorPurchaseDetailWatcherQuery(
                    sponsorId = sponsorPurchaseId,
                    sizeProfilePhotoS = photoSizeUtil.badgeSize,
                    sizeProfilePhotoM = photoSizeUtil.posterSize,
                    sizeProfileCoverS = photoSizeUtil.landscapeSize,
                    sizeProfileCoverM = photoSizeUtil.coverSize,
                    sizePostTeaserM = photoSizeUtil.avatarSize,
                    sizePhotoM = photoSizeUtil.carouselSize
                )
            )
            .map { this.toPurchaseDetail(apolloResponse = it) }

    }


    /**
     * Authorizes as the business with this id; all three mutations use it, and no query does.
     */
    private fun businessOptions(businessId: String) =
        GraphqlClient.AuthorizationData(id = businessId, type = GraphqlClient.AuthType.BUSINESS)

    private fun toPurchaseDetail(apolloResponse: ApolloResponse<SponsorPurchaseDetailWatcherQuery.Data>): SponsorPurchaseDetailFragment? =
        apolloResponse.data?.sponsor_purchase?.sponsorPurchaseDetailFragment


    private fun toPrototypePurchase(apolloResponse: ApolloResponse<SponsorPurchaseCreateMutation.Data>): SponsorPurchaseFullFragment? =
        apolloResponse.data?.sponsor_purchase_create?.sponsorPurchaseFullFragment

    private fun toCreatedPurchase(apolloResponse: ApolloResponse<SponsorPurchaseEditMutation.Data>): SponsorPurchaseFullFragment? =
        apolloResponse.data?.sponsor_purchase_edit?.sponsorPurchaseFullFragment

    /**
     * Only a missing sponsor_purchase gives null. business is read without a null check, so the
     * pair is built whenever the purchase is present.
     */
    private fun toBusinessData(apolloResponse: ApolloResponse<SponsorPurchaseQuery.Data>): SponsorApi.SponsorPurchaseData? =
        apolloResponse.data?.sponsor_purchase?.let {
            SponsorApi.SponsorPurchaseData(
                sponsorPurchaseFullFragment = it.sponsorPurchaseFullFragment,
                businessFragment = it.business.businessFragment
            )
        }

    /**
     * Null data gives null; otherwise each missing pair becomes zeros. Example: cpmArticle with
     * min 5 and max 12 and no cpmPage gives CpmData(5, 12, 0, 0).
     */
    private fun toCpmData(apolloResponse: ApolloResponse<SponsorCpmQuery.Data>): SponsorApi.CpmData? =
        apolloResponse.data?.let { data ->
            SponsorApi.CpmData(
                cpmArticleMin = data.cpmArticle?.min ?: 0,
                cpmArticleMax = data.cpmArticle?.max ?: 0,
                cpmPageMin = data.cpmPage?.min ?: 0,
                cpmPageMax = data.cpmPage?.max ?: 0
            )
        }

    private fun toSponsorPage(apolloResponse: ApolloResponse<SponsorPurchasesByBusinessQuery.Data>): RangeResult<SponsorPurchaseFullFragment>? =
        apolloResponse.data?.sponsor_purchases?.let { result ->
            val cursor = result.range.before
            // The cursor alone decides paging: a before of "c1" gives hasMore true with cursor
            // "c1", and a null before gives hasMore false.
            val hasMore = cursor != null
            val list = result.range.data.map {
                it.sponsorPurchaseFullFragment
            }
            // The fourth argument is null here, as it is in the blank-id page.
            RangeResult(list, hasMore, cursor, null)
        }


    /**
     * Shared by the cached and uncached reads of fetchSponsorPurchaseCached, which differ only in
     * fetch policy.
     */
    private fun toUpdatedPurchase(apolloResponse: ApolloResponse<SponsorPurchaseStatSponsorByPeriodQuery.Data>): SponsorPurchaseFullFragment? =
        apolloResponse.data?.sponsor_purchase?.sponsorPurchaseFullFragment
}
