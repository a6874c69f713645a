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
import app.graphql3.SponsorPurchaseEditMutation
import app.graphql3.SponsorPurchaseQuery
import app.graphql3.SponsorPurchaseStatSponsorByPeriodQuery
import app.graphql3.SponsorPurchasesByBusinessQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.schema.SponsorPurchaseInput
import app.schema.SponsorPurchaseTargetInput
import app.schema.SponsorTargetInput
import app.schema.StatPeriod
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Every request passes the same size set from photoSizeUtil. Size-dependent fields then carry the
 * same arguments across all these queries and share normalized cache entries.
 */
class SponsorRepositoryImpl(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) : ScreenMarker {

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
                        badgeSize = photoSizeUtil.badgeSize,
                        logoSize = photoSizeUtil.posterSize,
                        landscapeSize = photoSizeUtil.landscapeSize,
                        coverSize = photoSizeUtil.coverSize,
                        avatarSize = photoSizeUtil.avatarSize,
                        carouselSize = photoSizeUtil.carouselSize
                    )
                )
                .map { this.toBusinessData(apolloResponse = it) }
        )

    override fun fetchSponsorPurchaseCached(
        sponsorPurchaseId: String,
        period : StatPeriod,
        ignoreCache: Boolean
    ): Single<SponsorPurchaseFullFragment?> {
        val query = SponsorPurchaseStatSponsorByPeriodQuery(
            sponsorPurchaseId = sponsorPurchaseId,
            statPeriod = period,
            badgeSize = photoSizeUtil.badgeSize,
            posterSize = photoSizeUtil.posterSize,
            avatarSize = photoSizeUtil.avatarSize,
            carouselSize = photoSizeUtil.carouselSize,
            landscapeSize = photoSizeUtil.landscapeSize,
            coverSize = photoSizeUtil.coverSize

        )

        // When ignoreCache is false, CacheFirst answers from the normalized cache and only goes to
        // the network on a miss. Otherwise queryFlow's own default policy applies.
        val flow = if (ignoreCache)
            apolloClient.queryFlow(query)
        else
            apolloClient.queryFlow(query, fetchPolicy = FetchPolicy.CacheFirst)
         // subscribeOn moves the query to an io thread. The mapped result is also delivered there
         // unless the caller adds observeOn.
         return Single.fromObservable(flow).subscribeOn(Schedulers.io()).map { this.toUpdatedPurchase(apolloResponse = it) }
    }


    override fun fetchSponsorCpm(
        ignoreCache: Boolean,
        target: SponsorPurchaseTargetInput?
    ): Single<SponsorApi.CpmData?> {

        return Single.fromObservable(
            apolloClient
                .queryFlow(
                    query = SponsorCpmQuery(
                        ignoreCache = !ignoreCache,
                        returnPartialData = ignoreCache,
                        target = Optional.presentIfNotNull(target)
                    )
                )
        )
            .map { this.toCpmData(apolloResponse = it) }
    }

    override suspend fun createSponsorPurchase(
        sponsorPurchaseId: String,
        purchaseInput: SponsorPurchaseInput,
        period : StatPeriod,
        businessId: String
    ): GraphqlClient.Result<SponsorPurchaseFullFragment?> {

        // A Failure is rebuilt rather than returned, because its type parameter is the mutation
        // data, not SponsorPurchaseFullFragment?.
        return when (val response = apolloClient
            .mutateAwait(
                mutation =
                SponsorPurchaseEditMutation(
                    sponsorPurchaseId = sponsorPurchaseId,
                    sponsorPurchaseInput = purchaseInput,
                    statPeriod = period,
                    badgeSize = photoSizeUtil.badgeSize,
                    posterSize = photoSizeUtil.posterSize,
                    landscapeSize = photoSizeUtil.landscapeSize,
                    coverSize = photoSizeUtil.coverSize,
                    avatarSize = photoSizeUtil.avatarSize,
                    carouselSize = photoSizeUtil.carouselSize
                ),
                authorizationData = businessOptions(businessId)
            )) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(
                source = response.source,
                error = response.error
            )
            is GraphqlClient.Result.Success -> try {
                val result = response.response.data
                    ?.sponsorPurchaseEdit
                    ?.fragment
                // A Success whose data lacks sponsorPurchaseEdit.fragment is turned into a Failure
                // with a conversion message. This is why callers never see Success(null).
                if (result != null) {
                    GraphqlClient.Result.Success(response.source, result)
                } else {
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
                if (BuildConfig.DEBUG) {
                    // rethrow on the main thread so debug builds crash visibly
                    Handler(Looper.getMainLooper()).post { throw ex }
                }
                // post only queues the throw. This Failure is returned first in every build, and
                // in debug builds the app then crashes on the main thread.
                GraphqlClient.Result.Failure(
                    source = response.source,
                    error = ErrorMapper.toErrorInfo(ex)
                )
            }
        }
    }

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
                sponsorPurchaseInput = sponsorPurchaseInput,
                period = period,
                badgeSize = photoSizeUtil.badgeSize,
                posterSize = photoSizeUtil.posterSize,
                landscapeSize = photoSizeUtil.landscapeSize,
                coverSize = photoSizeUtil.coverSize,
                avatarSize = photoSizeUtil.avatarSize,
                carouselSize = photoSizeUtil.carouselSize
            ),
            authorizationData = businessOptions(businessId)
        )
       .subscribeOn(Schedulers.io())
       .map { this.toPrototypePurchase(apolloResponse = it) }

    override fun fetchBusinessSponsors(
        businessId: String,
        pageId: String?,
        period: StatPeriod,
        before: String?,
        limit: Int?
    ): Single<RangeResult<SponsorPurchaseFullFragment>> {
        // A blank businessId returns an empty final page (hasMore false, no cursor) without
        // querying.
        if (businessId.isBlank()) {
            return Single.just(RangeResult(emptyList(), false, null, null))
        }

        return Single.fromObservable(
            apolloClient
                .queryFlow(
                    query = SponsorPurchasesByBusinessQuery(
                        businessId = businessId,
                        pageId = Optional.presentIfNotNull(pageId),
                        period = period,
                        cursor = Optional.presentIfNotNull(before),
                        limit = Optional.presentIfNotNull(limit),
                        landscapeSize = photoSizeUtil.landscapeSize,
                        posterSize = photoSizeUtil.posterSize,
                        coverSize = photoSizeUtil.coverSize,
                        avatarSize = photoSizeUtil.avatarSize,
                        carouselSize = photoSizeUtil.carouselSize,
                        badgeSize = photoSizeUtil.badgeSize
                    )
                )
        )
            .subscribeOn(Schedulers.io())
            .map { this.toSponsorPage(apolloResponse = it) }
    }

    override fun updateSponsorPurchase(
        sponsorId: String,
        sponsorPurchaseInput: SponsorPurchaseInput,
        period : StatPeriod,
        businessId: String
    ): Single<SponsorPurchaseFullFragment?> = apolloClient
        .mutationFlowCache(
            mutation = SponsorPurchaseEditMutation(
                sponsorPurchaseId = sponsorId,
                sponsorPurchaseInput = sponsorPurchaseInput,
                statPeriod = period,
                badgeSize = photoSizeUtil.badgeSize,
                posterSize = photoSizeUtil.posterSize,
                landscapeSize = photoSizeUtil.landscapeSize,
                coverSize = photoSizeUtil.coverSize,
                avatarSize = photoSizeUtil.avatarSize,
                carouselSize = photoSizeUtil.carouselSize,
                ),
            authorizationData = businessOptions(businessId)
        )
        .subscribeOn(Schedulers.io())
        .map { this.toCreatedPurchase(apolloResponse = it) }


    override fun fetchSponsorDetail(
        sponsorPurchaseId: String
    ): Observable<SponsorPurchaseDetailFragment?> {
        // This is not wrapped in a Single, so each emission from watchFlow is passed on rather
        // than the stream failing after the first. Scheduling is left to watchFlow or the
        // subscriber.
        return apolloClient
            .watchFlow(
                query = SponsorPurchaseDetailWatcherQuery(
                    sponsorPurchaseId = sponsorPurchaseId,
                    badgeSize = photoSizeUtil.badgeSize,
                    posterSize = photoSizeUtil.posterSize,
                    landscapeSize = photoSizeUtil.landscapeSize,
                    coverSize = photoSizeUtil.coverSize,
                    avatarSize = photoSizeUtil.avatarSize,
                    carouselSize = photoSizeUtil.carouselSize
                )
            )
            .map { this.toPurchaseDetail(apolloResponse = it) }

    }


    /**
     * Requests made with this run under the business given by businessId, using AuthType.BUSINESS.
     */
    private fun businessOptions(businessId: String) =
        GraphqlClient.AuthorizationData(id = businessId, authType = GraphqlClient.AuthType.BUSINESS)

    private fun toPurchaseDetail(apolloResponse: ApolloResponse<SponsorPurchaseDetailWatcherQuery.Data>): SponsorPurchaseDetailFragment? =
        apolloResponse.data?.sponsorPurchase?.sponsorPurchaseDetailFragment


    private fun toPrototypePurchase(apolloResponse: ApolloResponse<SponsorPurchaseCreateMutation.Data>): SponsorPurchaseFullFragment? =
        apolloResponse.data?.sponsorPurchaseCreate?.sponsorPurchaseFullFragment

    private fun toCreatedPurchase(apolloResponse: ApolloResponse<SponsorPurchaseEditMutation.Data>): SponsorPurchaseFullFragment? =
        apolloResponse.data?.sponsorPurchaseEdit?.fragment

    private fun toBusinessData(apolloResponse: ApolloResponse<SponsorPurchaseQuery.Data>): SponsorApi.SponsorPurchaseData? =
        apolloResponse.data?.sponsorPurchase?.let {
            // business is read without a null check, so the generated type holds it as non-null.
            // Only a missing sponsorPurchase yields null.
            SponsorApi.SponsorPurchaseData(
                sponsorPurchaseFullFragment = it.sponsorPurchaseFullFragment,
                businessFragment = it.business.businessFragment
            )
        }

    /**
     * A missing cpmArticle or cpmPage gives 0 for both its min and max. An absent range then looks
     * the same as a real zero range.
     */
    private fun toCpmData(apolloResponse: ApolloResponse<SponsorCpmQuery.SponsorCpmData>): SponsorApi.CpmData? =
        apolloResponse.data?.let { data ->
            SponsorApi.CpmData(
                cpmArticleMin = data.cpmArticle?.min ?: 0,
                cpmArticleMax = data.cpmArticle?.max ?: 0,
                cpmPageMin = data.cpmPage?.min ?: 0,
                cpmPageMax = data.cpmPage?.max ?: 0
            )
        }

    private fun toSponsorPage(apolloResponse: ApolloResponse<SponsorPurchasesByBusinessQuery.Data>): RangeResult<SponsorPurchaseFullFragment>? =
        apolloResponse.data?.sponsorPurchases?.let { result ->
            val cursor = result.range.lastId
            // hasMore depends only on lastId, not on item count. A full page with lastId null ends
            // paging, and a non-null lastId is handed back as before for the next call.
            val hasMore = cursor != null
            val list = result.range.items.map {
                it.sponsorPurchaseFullFragment
            }
            RangeResult(data = list, hasMore = hasMore, before = cursor, null)
        }


    private fun toUpdatedPurchase(apolloResponse: ApolloResponse<SponsorPurchaseStatSponsorByPeriodQuery.Data>): SponsorPurchaseFullFragment? =
        apolloResponse.data?.sponsorPurchase?.fullFragment
}
