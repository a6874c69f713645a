/*
 * Implements FeedRepository by building a GraphQL query object for each feed request, sending it
 * through bditApolloClient, and mapping the response into a FeedResult of view items. Each public
 * getter follows the same path. It computes the cursor, page size and optional month. It passes
 * the image sizes from photoSizeUtil and wraps the client's stream in Single.fromObservable. It
 * then hands the response to a private mapper, usually on the Android main thread. Mappers that
 * read feed fragments delegate to toFeedResult, which picks an adapter factory by useFeedPage and
 * stores the query's name() as the result's last argument. In most mappers, hasMore is true
 * exactly when the response carries a next cursor, and that cursor is the caller's next startId.
 * The upload-aware account feed also reads and prunes state held by uploadClient, so its mapper
 * has side effects beyond building a list.
 */
package app.feed7

import app.playservices.PlayServicesCache
import com.google.android.gms.ads.AdSize as AdBannerSize
import android.net.Uri
import context.ContextProvider
import app.article.preview.getArticleBody as toArticleInfo
import app.article.preview.getArticleModel as toBaseArticle
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.error.BditCoreError
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenuItemView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.config5.RemoteConfigRepository
import app.feed.util.DateFormatHelper
import apollo.cache.CachePolicy
import app.feed.presenter.FragmentAdapterFactory as ArticleFeedModelAdapter
import app.feed.presenter.FeedAdapterFactory
import app.feed.presenter.FeedAdapterFactory.FeedViewMode
import app.feed5.AdmobSection
import app.feed5.ArticleFeedPresenter
import app.feed5.ArticleFeedSection
import app.feed5.FeedArticleItem as ArticleItem
import app.feed5.QuestionAuthorItem
import app.feed5.ArticleSummarySection
import app.feed5.RelatedPostHeaderSection
import app.feed5.SponsoredArticleSection
import app.feed5.UploadFeedSection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.feed.view.FileUploadView
import app.feed12.SearchItemUserSearchItemHomeMenusFragment as AccountOnFeed
import app.feed12.ArticleUploadFragment
import app.feed9.FeedSingleDao
import app.feed12.FeedQueryData
import app.feed12.SearchItemPageSearchItemHomeMenusFragment as FeedItemsAccount
import app.feed12.OtherSearchItemHomeMenusFragment as SearchItemOther
import app.feed12.SeriesArticlesFragment
import app.feed12.SeriesFragment
import graphql.ArticleItemsQuery
import app.graphql3.ExploreMenuQuery
import app.graphql3.FeedInvestFollowSecuritiesQuery
import app.graphql2.FeedLocationQuery
import app.graphql2.FeedQuery
import app.graphql3.FeedQuestionQuery
import app.graphql3.FeedRelateQuery
import app.graphql3.SelbeZoQuery
import app.graphql3.HomeMenusQuery
import graphql.InvestInstitutionMenusQuery
import app.graphql3.InvestSecurityArticlesQuery
import app.graphql3.LocationArticlesQuery
import app.graphql3.LocationCategoryQuery
import app.graphql2.LocationFeedQuery
import app.graphql3.LocationQuestionsQuery
import app.graphql3.PageFeedQuery
import app.graphql3.ArticlesQuery
import app.graphql3.QuestionArticlesQuery
import app.graphql3.QuestionMenuFeedQuery
import app.graphql3.QuestionsQuery
import app.graphql3.SeriesArticlesWatcherQuery
import app.graphql3.ShareArticlesQuery
import app.graphql3.SharePageQuery
import app.graphql3.ShareQuestionQuery
import app.graphql3.ShareSeriesQuery
import app.graphql3.ShareUserQuery
import app.graphql3.TopicFeedQuery
import app.graphql2.UserFeedQuery
import app.schema.AccountInput
import app.schema.AccountInputType
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.FeedMode
import app.schema.FeedModeInvestFollow
import app.schema.FeedModeLocation
import app.schema.InvestSecurityArticleSentiment
import app.schema.LocationInput
import app.schema.LocationInput2
import app.homemenu.HomeMenuAdapter as HomeMenu
import app.homemenu.item.HomeMenuItem as FeedItemSection
import app.coroutine.context.e_2
import com.apollographql.apollo.api.Error as ApolloError
import app.coroutine.context.y0_2
import app.graphql4.GraphqlClient
import app.paging.RangeResult as FeedResult
import app.business.data.ImageSizes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mapper.photo as toPhotoInfo
import app.question.QuestionDataSource
import app.repository.TopicManager
import java.util.ArrayList
import java.util.Calendar

/**
 * Keeps no mutable state of its own, and every call builds a fresh query. photoSizeUtil supplies
 * the image sizes baked into each query. articleManager and questionManager are handed to the view
 * items the mappers create. contextProvider, currentUserProvider and topicManager feed the adapter
 * factories, the error path and the first-page flags. configProvider is used only by the article
 * detail presenter, and uploadClient only by the upload-aware account feed.
 */
class FeedRepositoryImpl(
    private val photoSizeUtil: ImageSizes,
    private val articleManager: ArticleCommentRepository,
    private val questionManager: QuestionDataSource,
    private val bditApolloClient: GraphqlClient,
    private val uploadClient: UploadCoordinator,
    private val contextProvider: ContextProvider,
    private val currentUserProvider: CurrentUserProvider,
    private val configProvider: RemoteConfigRepository,
    private val topicManager: TopicManager,
) : FeedRepository {

    /**
     * Loads a page of the main feed for feedMode. startId is the previous result's next id, or
     * null for the first page. isPullToRefresh is sent as the query's last argument. The view mode
     * is decided later in mapFeedResponse from feedMode and isInvestPartnership, and useFeedPage
     * picks the adapter inside toFeedResult.
     */
    override fun getFeed(
        feedMode: FeedMode,
        startId: String?,
        size: Int,
        useFeedPage: Boolean,
        isPullToRefresh: Boolean,
        isInvestPartnership: Boolean,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val query = FeedQuery(
            feedMode,
            optional.c(startId),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            photoSizeUtil.carouselSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
            isPullToRefresh,
        )
        // Single.fromObservable succeeds only if observeQuery emits exactly one value and then
        // completes. An empty or multi-value source makes the Single fail. The mapper runs after
        // observeOn, so it and every view item constructor it calls run on the main thread.
        return Single.fromObservable(
            bditApolloClient.observeQuery(query)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapFeedResponse(resp, feedMode, isInvestPartnership, useFeedPage, query) },
        )
    }

    /**
     * Loads institution menus. Unlike the feed getters, its mapper returns the raw menu nodes
     * without any adapter factory, so the caller receives the node objects themselves, paged by
     * the menus' nextCursor.
     */
    override fun getInvestInstitutionMenus(
        startId: String?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val query = InvestInstitutionMenusQuery(
            optional.c(startId),
            optional.c(size),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(query)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapInvestInstitutionMenusResponse(resp) },
        )
    }

    /**
     * Loads feed items around latLng, passing the coordinates as a LocationInput2 built from
     * latitude and then longitude. mapNearbyPlacesResponse always adapts the results with
     * useFeedPage set to true, and this method takes no flag to change that.
     */
    override fun getNearbyPlaces(
        latLng: LatLng,
        startId: String?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val locInput = LocationInput2(latLng.latitude, latLng.longitude)
        val optional = y0_2.a
        val q = FeedLocationQuery(
            locInput,
            FeedModeLocation.v8_all,
            20.0,
            optional.c(startId),
            optional.c(size),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.badgeSize,
            photoSizeUtil.avatarSize,
            optional.c(null),
            optional.c(null),
            photoSizeUtil.bannerSize,
            photoSizeUtil.carouselSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapNearbyPlacesResponse(resp, q) },
        )
    }

    /**
     * Loads the invest-follow feed for investFollowType. The second query argument is startId ==
     * null, so it is true only on the first page. For example, a call with startId "abc" sends
     * false there, and a call with null sends true.
     */
    override fun getFeedByType(
        investFollowType: FeedModeInvestFollow,
        startId: String?,
        size: Int,
        useFeedPage: Boolean,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = FeedInvestFollowSecuritiesQuery(
            investFollowType,
            startId == null,
            optional.c(startId),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            photoSizeUtil.carouselSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapHomeFeedResponse(resp, useFeedPage, q) },
        )
    }

    /**
     * Loads one location's feed. Unlike getFeed, size is passed directly as a required argument.
     * mapLocationFeedResponse always adapts the results with useFeedPage set to true.
     */
    override fun getLocationFeed(
        locationId: String,
        startId: String?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = LocationFeedQuery(
            locationId,
            optional.b(startId),
            size,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.badgeSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.carouselSize,
            optional.c(null),
            optional.c(null),
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapLocationFeedResponse(resp, q) },
        )
    }

    /**
     * Loads articles about one security, optionally narrowed by sentiment and by month. The last
     * flag is true only when startId is null and getCurrentUserId() returns a non-null id. A first
     * page with a user id sends true; a first page without one, or any later page, sends false.
     */
    override fun getInvestSecurityArticles(
        stockId: String,
        startId: String?,
        size: Int,
        sentiment: InvestSecurityArticleSentiment?,
        calendar: Calendar?,
    ): Single<FeedResult<*>?> {
        // A non-null calendar becomes the month argument via DateFormatHelper.formatMonthStart,
        // and a null calendar sends a null month. The other month-filtered getters in this class
        // use the same conversion.
        val month = if (calendar != null) DateFormatHelper.instance.formatMonthStart(calendar) else null
        val optional = y0_2.a
        val q = InvestSecurityArticlesQuery(
            stockId,
            optional.b(startId),
            size,
            optional.c(sentiment),
            optional.c(month),
            y0_2.a_2,
            y0_2.a_2,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
            startId == null && currentUserProvider.getCurrentUserId() != null,
        )
        // Uses queryFlow rather than observeQuery. Its mapper takes an untyped response and
        // safe-casts the data to InvestSecurityArticlesQuery.Data, returning null when the cast or
        // the path fails.
        return Single.fromObservable(
            bditApolloClient.queryFlow(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapInvestSecurityArticlesResponse(resp) },
        )
    }

    /**
     * Loads the feed of one question category, where categoryId and size are required and startId
     * may be null. The last flag follows the same first-page-with-user-id rule as
     * getInvestSecurityArticles. useFeedPage is forwarded to toFeedResult through
     * mapSearchResponse.
     */
    override fun getFeedQuestionsByCategory(
        startId: String?,
        categoryId: String,
        size: Int,
        useFeedPage: Boolean,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = QuestionMenuFeedQuery(
            optional.c(startId),
            categoryId,
            size,
            optional.c(null),
            optional.c(null),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.carouselSize,
            photoSizeUtil.badgeSize,
            startId == null && currentUserProvider.getCurrentUserId() != null,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapSearchResponse(resp, useFeedPage, q) },
        )
    }

    /**
     * Loads a creator's questions, optionally limited to the month of calendar. The page size is
     * fixed at 20 because this method takes no size. The mapper wraps each question in a
     * QuestionAuthorItem with its default config.
     */
    override fun getFeedByDay(
        creatorId: String,
        startId: String?,
        calendar: Calendar?,
    ): Single<FeedResult<*>?> {
        val month = if (calendar != null) DateFormatHelper.instance.formatMonthStart(calendar) else null
        val optional = y0_2.a
        val q = QuestionsQuery(
            creatorId,
            20,
            optional.c(startId),
            optional.c(month),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapCreatorFeedResponse(resp) },
        )
    }

    /**
     * Loads a question feed for mode. When getCurrentUserId() returns null, the literal
     * "getFeedQuestions" is sent in the user id position, so that argument is never null. The last
     * argument is true only for the first page.
     */
    override fun getFeedQuestions(
        startId: String?,
        mode: FeedMode,
        size: Int,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = FeedQuestionQuery(
            optional.c(startId),
            optional.c(size),
            mode,
            optional.c(null),
            optional.c(null),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.carouselSize,
            photoSizeUtil.badgeSize,
            currentUserProvider.getCurrentUserId() ?: "getFeedQuestions",
            startId == null,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapFeedQuestionsResponse(resp, mode, q) },
        )
    }

    /**
     * Loads one user's feed, optionally for one month. mapAccountFeedResponse calls toFeedResult
     * with the default useFeedPage of false, so FeedAdapterFactory builds every item with view
     * mode NORMAL.
     */
    override fun getAccountFeed(
        startId: String?,
        accountId: String,
        calendar: Calendar?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val month = if (calendar != null) DateFormatHelper.instance.formatMonthStart(calendar) else null
        val optional = y0_2.a
        val q = UserFeedQuery(
            accountId,
            optional.c(startId),
            optional.c(month),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            photoSizeUtil.carouselSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapAccountFeedResponse(resp, q) },
        )
    }

    /**
     * Loads the related nodes of one article as a single page. The mapper always reports hasMore
     * false with no cursor, so callers cannot page further from this result.
     */
    override fun getArticleItems(articleId: String): Single<FeedResult<*>?> {
        val q = ArticleItemsQuery(articleId, photoSizeUtil.avatarSize)
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapArticleItemsResponse(resp) },
        )
    }

    override fun getPageAudioFeed(
        pageId: String,
        status: ArticleStatus?,
        startId: String?,
        calendar: Calendar?,
        size: Int,
    ): Single<FeedResult<*>?> {
        // pageId is wrapped as an AccountInput of type page, the same input getPageFeed builds.
        // The response goes through mapPageAudioFeedResponse, which simply reuses
        // mapPageFeedResponse.
        val month = if (calendar != null) DateFormatHelper.instance.formatMonthStart(calendar) else null
        val account = AccountInput(pageId, AccountInputType.page)
        val optional = y0_2.a
        // The article type is always audio here.
        // status may be null.
        val q = ArticlesQuery(
            account,
            optional.c(status),
            optional.c(ArticleType.audio),
            optional.c(null),
            optional.c(startId),
            optional.c(month),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapPageAudioFeedResponse(resp) },
        )
    }

    /**
     * Loads one topic's feed. The argument order differs from the other feed queries: size comes
     * right after topicId, and startId follows the two null values.
     */
    override fun getFeedTopics(
        topicId: String,
        startId: String?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = TopicFeedQuery(
            topicId,
            size,
            optional.c(null),
            optional.c(null),
            optional.c(startId),
            photoSizeUtil.carouselSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        // No observeOn is applied here, so mapTopicFeedResponse and the adapter factories run on
        // whatever thread observeQuery emits on. Most other getters in this class move to the main
        // thread first.
        return Single.fromObservable(bditApolloClient.observeQuery(q))
            .map { resp -> mapTopicFeedResponse(resp, q) }
    }

    /**
     * Loads a location category identified by slug around latLng. Its mapper reads the
     * items/nextCursor shape of the range rather than data/before, and always adapts with
     * useFeedPage set to true.
     */
    override fun getNearbyFeed(
        latLng: LatLng,
        slug: String,
        startId: String?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val locInput = LocationInput2(latLng.latitude, latLng.longitude)
        val optional = y0_2.a
        val q = LocationCategoryQuery(
            slug,
            locInput,
            20.0,
            optional.c(startId),
            optional.c(size),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.badgeSize,
            photoSizeUtil.avatarSize,
            optional.c(null),
            optional.c(null),
            photoSizeUtil.bannerSize,
            photoSizeUtil.carouselSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapNearbyFeedResponse(resp, q) },
        )
    }

    /**
     * Loads a page's articles, optionally filtered by status, articleType and month; null filters
     * are passed through as null. Each article becomes an ArticleFeedSection directly rather than
     * going through toFeedResult, so no view mode, count or label is set on the result.
     */
    override fun getPageFeed(
        pageId: String,
        status: ArticleStatus?,
        articleType: ArticleType?,
        startId: String?,
        calendar: Calendar?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val month = if (calendar != null) DateFormatHelper.instance.formatMonthStart(calendar) else null
        val account = AccountInput(pageId, AccountInputType.page)
        val optional = y0_2.a
        val q = ArticlesQuery(
            account,
            optional.c(status),
            optional.c(articleType),
            optional.c(null),
            optional.c(startId),
            optional.c(month),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapPageFeedResponse(resp) },
        )
    }

    /**
     * Loads a location's questions. mapLocationListResponse turns each one into a
     * QuestionAuthorItem, and the paging cursor comes from the range's before field.
     */
    override fun getLocationQuestions(
        locationId: String,
        startId: String?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val q = LocationQuestionsQuery(
            locationId,
            y0_2.a.b(startId),
            size,
            photoSizeUtil.badgeSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapLocationListResponse(resp) },
        )
    }

    /**
     * Loads one explore menu's feed. Its mapper reads the items/nextCursor range shape and
     * forwards useFeedPage, leaving the feed mode null.
     */
    override fun getExploreFeeds(
        exploreMenuId: String,
        startId: String?,
        size: Int,
        useFeedPage: Boolean,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = ExploreMenuQuery(
            exploreMenuId,
            optional.c(startId),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            photoSizeUtil.carouselSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapExploreFeedResponse(resp, useFeedPage, q) },
        )
    }

    /**
     * Loads the home menu entries. The entry matching selectedMenuData is marked as selected while
     * the response is mapped, so the selection in the result is fixed at mapping time.
     */
    override fun loadHomeMenus(
        startId: String?,
        selectedMenuData: FeedHomeViewModelImpl.HomeMenuData,
        size: Int,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = HomeMenusQuery(
            optional.c(startId),
            optional.c(size),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapMenuFeedResponse(selectedMenuData, resp) },
        )
    }

    /**
     * Loads one article's detail through articleManager.postReply instead of bditApolloClient.
     * forceNetwork chooses CachePolicy.NetworkFirst, and otherwise CacheFirst is used. An
     * exception thrown in the mapper turns into an error signal of the returned Single.
     */
    override fun getArticleDetailFeed(
        articleId: String,
        topicId: String?,
        isReact: Boolean,
        forceNetwork: Boolean,
    ): Single<FeedResult<*>?> {
        val policy = if (forceNetwork) CachePolicy.NetworkFirst else CachePolicy.CacheFirst
        return Single.fromObservable(articleManager.postReply(null, null, articleId, false, policy))
            .observeOn(AndroidSchedulers.mainThread())
            .map { data -> mapArticleDetailResponse(topicId, isReact, data) }
    }

    /**
     * Rejects a missing or removed article by throwing BditCoreError. The error wraps an
     * ApolloError with message "Article not found" and the extension code "article-not-found".
     * Otherwise it returns a list holding one ArticleFeedPresenter built from the article
     * fragment, the norroVex fragment, topicId and isReact.
     */
    private fun mapArticleDetailResponse(
        topicId: String?,
        isReact: Boolean,
        data: ArticleCommentRepository.ArticleData,
    ): FeedResult<*> {
        // The status check converts the fragment with toBaseArticle and then toArticleInfo.
        // Because || short-circuits, this conversion runs only when articleFragment is non-null.
        if (data.articleFragment == null ||
            data.articleFragment.toBaseArticle().toArticleInfo().status == ArticleStatus.removed
        ) {
            val errorExtensions = mapOf("code" to "article-not-found")
            // Locations and path are set to empty lists, and each entry of errorExtensions is
            // copied onto the builder with putExtension before build.
            val error = ApolloError.Builder("Article not found")
                .locations(emptyList())
                .path(emptyList())
                .apply { errorExtensions.forEach { (key, value) -> putExtension(key, value) } }
                .build()
            throw BditCoreError(contextProvider.get(), error)
        }
        val base = ArrayList<Any>()
        base.add(
            ArticleFeedPresenter(
                data.articleFragment,
                articleManager,
                data.norroVexFragment,
                topicId,
                isReact,
                configProvider,
            ),
        )
        // hasMore is the inverse of isReact, with no cursor and no count. For example, isReact
        // false gives hasMore true with a null next id, and isReact true gives hasMore false.
        return FeedResult(base, !isReact, null, null)
    }

    override fun getShareFeed(
        norroVex: NorroVex,
        startId: String?,
        size: Int,
    ): Single<FeedResult<*>?> {
        // Dispatches on norroVex.type to one fetcher per shared type, passing originId as the id
        // and startId as the paging cursor. Any other type returns an immediate empty result with
        // hasMore false and makes no query.
        return when (norroVex.type) {
            NorroVex.NorroVexType.ARTICLE -> fetchArticleShareData(norroVex.originId, startId, size)
            NorroVex.NorroVexType.PAGE -> fetchPageShareData(norroVex.originId, startId, size)
            NorroVex.NorroVexType.USER -> fetchUserShareData(norroVex.originId, startId, size)
            NorroVex.NorroVexType.SERIES -> fetchSeriesShareData(norroVex.originId, startId, size)
            NorroVex.NorroVexType.QUESTION -> fetchQuestionShareData(norroVex.originId, startId, size)
            else -> Single.just(FeedResult(emptyList<Any>(), false, null, null))
        }
    }

    /**
     * Loads a location's articles. mapLocationResponse wraps each article in an ArticleFeedSection
     * and leaves the count null.
     */
    override fun getLocationArticles(
        locationId: String,
        startId: String?,
        size: Int,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = LocationArticlesQuery(
            locationId,
            optional.b(startId),
            size,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.badgeSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            optional.c(null),
            optional.c(null),
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapLocationResponse(resp) },
        )
    }

    /**
     * Loads the feed related to articleId. nextId is the paging cursor, and it also decides the
     * first-page layout: when it is null, mapArticleRelateResponse may insert an ad and a header.
     * isWrapItem is sent with the query and also selects the result's label.
     */
    override fun getFeedUpdates(
        articleId: String,
        nextId: String?,
        size: Int,
        isWrapItem: Boolean,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = FeedRelateQuery(
            optional.c(articleId),
            optional.c(nextId),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            isWrapItem,
            photoSizeUtil.carouselSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapArticleRelateResponse(resp, q, nextId, isWrapItem) },
        )
    }

    /**
     * Loads an account feed together with the state of the caller's uploading articles. The ids
     * sent with the query come back with their attachment status from the server. The remaining
     * ids are turned into transcoding rows without being queried.
     */
    override fun getAccountFeedWithUploads(
        startId: String?,
        accountId: String,
        calendar: Calendar?,
        size: Int,
        articlesIdForFileUploadData: List<String>,
    ): Single<FeedResult<*>?> {
        val month = if (calendar != null) DateFormatHelper.instance.formatMonthStart(calendar) else null
        // Only the first 20 upload ids go with the query; the rest are shown as still transcoding
        val min = minOf(articlesIdForFileUploadData.size, 20)
        val requestedUploadIds = articlesIdForFileUploadData.subList(0, min)
        // Examples: 25 ids give min 20, with the first 20 requested and the last 5 pending. 12 ids
        // give 12 requested and an empty pending list. An empty list gives min 0, with nothing
        // requested and nothing pending.
        val pendingUploadIds = if (requestedUploadIds.size == articlesIdForFileUploadData.size) {
            emptyList()
        } else {
            articlesIdForFileUploadData.subList(min, articlesIdForFileUploadData.size)
        }
        val optional = y0_2.a
        // The seventh argument is true only when at least one upload id is sent. The value passed
        // right after the id list is min, which always equals the number of ids actually sent.
        val q = PageFeedQuery(
            accountId,
            optional.c(startId),
            optional.c(month),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            requestedUploadIds.isNotEmpty(),
            optional.c(requestedUploadIds),
            optional.c(min),
            sizeSeriesCoverM = photoSizeUtil.coverSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeProfileCoverS = photoSizeUtil.landscapeSize,
            sizeProfileCoverM = photoSizeUtil.coverSize,
            sizePhotoM = photoSizeUtil.carouselSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
        )
        // Both id lists are handed to the mapper. It uses pendingUploadIds to build transcoding
        // rows and requestedUploadIds to find uploads missing from the response.
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapFileUploadResponse(pendingUploadIds, requestedUploadIds, q, resp) },
        )
    }

    /**
     * Loads a question's articles. excludedArticleId is applied in the mapper after the page
     * arrives, so a returned page can hold one item fewer than the server sent.
     */
    override fun getQuestionArticles(
        questionId: String,
        startId: String?,
        size: Int,
        tag: String?,
        excludedArticleId: String?,
    ): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = QuestionArticlesQuery(
            questionId,
            size,
            optional.c(null),
            optional.c(null),
            optional.c(startId),
            photoSizeUtil.carouselSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.miniatureSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapQuestionArticlesResponse(excludedArticleId, resp) },
        )
    }

    /**
     * Loads articles for a shared article. The fourth argument is true only on the first page,
     * when paging is null. It uses queryFlow, and its mapper safe-casts the untyped response data.
     */
    fun fetchArticleShareData(originId: String, paging: String?, size: Int): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = ShareArticlesQuery(
            originId,
            optional.c(paging),
            optional.c(size),
            paging == null,
            optional.c(null),
            optional.c(null),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.queryFlow(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapArticleShareResponse(resp) },
        )
    }

    /**
     * Loads articles for a shared page. Unlike the article and series fetchers it sends no
     * first-page flag, and its mapper returns an empty result instead of null when data is
     * missing.
     */
    fun fetchPageShareData(originId: String, paging: String?, size: Int): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = SharePageQuery(
            originId,
            optional.c(paging),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapPageShareResponse(resp) },
        )
    }

    /**
     * Loads articles for a shared user, with the same arguments and result shape as
     * fetchPageShareData.
     */
    fun fetchUserShareData(originId: String, paging: String?, size: Int): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = ShareUserQuery(
            originId,
            optional.c(paging),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapUserShareResponse(resp) },
        )
    }

    /**
     * Never returns null. A null at any step of the path yields an empty list with hasMore false
     * and a null next id. The range's before field serves as both the more-pages test and the next
     * cursor.
     */
    private fun mapUserShareResponse(response: e_2<ShareUserQuery.Data>): FeedResult<*> {
        val articles = response.c?.articles?.range?.data?.map { item ->
            ArticleFeedSection(item.articleFragment, articleManager)
        } ?: emptyList()
        val hasMore = response.c?.articles?.range?.before != null
        val nextId = response.c?.articles?.range?.before
        return FeedResult(articles, hasMore, nextId, null)
    }

    /**
     * Loads articles for a shared series and sends the same first-page flag as
     * fetchArticleShareData. Its mapper also reports the origin's share click count as the
     * result's total.
     */
    fun fetchSeriesShareData(originId: String, paging: String?, size: Int): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = ShareSeriesQuery(
            originId,
            optional.c(paging),
            optional.c(size),
            paging == null,
            optional.c(null),
            optional.c(null),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapSeriesShareResponse(resp) },
        )
    }

    /**
     * Loads articles for a shared question. Its mapper drops null list entries before wrapping
     * them, which the other share mappers do not do.
     */
    fun fetchQuestionShareData(originId: String, paging: String?, size: Int): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = ShareQuestionQuery(
            originId,
            optional.c(paging),
            optional.c(size),
            optional.c(null),
            optional.c(null),
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
        )
        return Single.fromObservable(
            bditApolloClient.observeQuery(q)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> mapQuestionShareResponse(resp) },
        )
    }

    /**
     * Returns the stream from watchObservable as an Observable instead of wrapping it in
     * Single.fromObservable. Every value it emits reaches the caller, mapped to the series
     * fragment, or to null when the response has no series.
     */
    fun fetchSeriesDetail(seriesId: String): Observable<SeriesArticlesFragment?> {
        val q = SeriesArticlesWatcherQuery(
            seriesId,
            photoSizeUtil.avatarSize,
            photoSizeUtil.coverSize,
            photoSizeUtil.badgeSize,
            photoSizeUtil.posterSize,
            photoSizeUtil.carouselSize,
        )
        return bditApolloClient.watchObservable(q)
            .observeOn(AndroidSchedulers.mainThread())
            .map { resp -> mapSeriesDetailResponse(resp) }
    }

    /**
     * Loads a feed in which only series entries are kept. Every other entry kind is dropped in
     * mapSelbeZoResponse, so the caller gets SeriesArticlesFragment objects rather than view
     * items.
     */
    fun getSelbeZo(startId: String?, size: Int): Single<FeedResult<*>?> {
        val optional = y0_2.a
        val q = SelbeZoQuery(
            optional.c(startId),
            optional.c(size),
            photoSizeUtil.badgeSize,
            photoSizeUtil.carouselSize,
            photoSizeUtil.thumbnailSize,
            photoSizeUtil.landscapeSize,
            photoSizeUtil.avatarSize,
        )
        // observeOn is applied to the Single after fromObservable rather than to the source
        // stream. The mapper still runs on the main thread.
        return Single.fromObservable(bditApolloClient.queryFlow(q))
            .observeOn(AndroidSchedulers.mainThread())
            .map { resp -> mapSelbeZoResponse(resp) }
    }

    // ── Mapper helpers ───────────────────────────────────────────────────

    private fun mapFeedResponse(
        response: e_2<FeedQuery.Data>,
        feedMode: FeedMode,
        isInvestPartnership: Boolean,
        useFeedPage: Boolean,
        query: FeedQuery,
    ): FeedResult<*>? {
        // Returns null when any step of the path to feed.range is null, and then no adaptation
        // happens. The range's data entries supply the feed fragments, and before supplies the
        // next cursor.
        val range = response.c?.feed?.range ?: return null
        val raw = range.data.map { it.feedItemFragment }
        val nextId = range.before
        // Examples of the view mode choice: v8_home_audio or v8_popular_audio gives AUDIO
        // regardless of isInvestPartnership, and v6_popular_top gives TEASER. Any other mode gives
        // INVEST_PARTNERSHIP when isInvestPartnership is true and NORMAL otherwise. feedMode
        // itself is also forwarded to the adapter factory.
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = when (feedMode) {
                FeedMode.v8_home_audio,
                FeedMode.v8_popular_audio,
                -> FeedViewMode.AUDIO
                FeedMode.v6_popular_top -> FeedViewMode.TEASER
                else -> if (isInvestPartnership) FeedViewMode.INVEST_PARTNERSHIP else FeedViewMode.NORMAL
            },
            feedMode = feedMode,
            useFeedPage = useFeedPage,
            topicId = query.name(),
        )
    }

    /**
     * Reads the items/nextCursor range shape, where each item's node is the feed fragment and
     * nextCursor becomes the next page's startId. The view mode is NORMAL and the feed mode is
     * null.
     */
    private fun mapExploreFeedResponse(
        response: e_2<ExploreMenuQuery.Data>,
        useFeedPage: Boolean,
        query: ExploreMenuQuery,
    ): FeedResult<*>? {
        val feed = response.c?.exploreMenu?.feed ?: return null
        val raw = feed.range.items.map { it.node }
        val nextId = feed.range.nextCursor
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            useFeedPage = useFeedPage,
            topicId = query.name(),
        )
    }

    /**
     * Always adapts with useFeedPage set to true, so ArticleFeedModelAdapter builds every item.
     * The view mode passed along only matters on the FeedAdapterFactory path and is ignored here.
     */
    private fun mapNearbyPlacesResponse(response: e_2<FeedLocationQuery.Data>, query: FeedLocationQuery): FeedResult<*>? {
        val range = response.c?.feedLocation?.range ?: return null
        val raw = range.data.map { it.feedItemFragment }
        val nextId = range.before
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            useFeedPage = true,
            topicId = query.name(),
        )
    }

    /**
     * Follows the nested location.feed.range path in the items/nextCursor shape and, like the
     * other location mappers, forces useFeedPage to true.
     */
    private fun mapNearbyFeedResponse(response: e_2<LocationCategoryQuery.Data>, query: LocationCategoryQuery): FeedResult<*>? {
        val range = response.c?.location?.feed?.range ?: return null
        val raw = range.items.map { it.node }
        val nextId = range.nextCursor
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            useFeedPage = true,
            topicId = query.name(),
        )
    }

    /**
     * Same as mapNearbyPlacesResponse, but the range is found under location.feed and uses the
     * data/before shape.
     */
    private fun mapLocationFeedResponse(response: e_2<LocationFeedQuery.Data>, query: LocationFeedQuery): FeedResult<*>? {
        val range = response.c?.location?.feed?.range ?: return null
        val raw = range.data.map { it.feedItemFragment }
        val nextId = range.before
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            useFeedPage = true,
            topicId = query.name(),
        )
    }

    /**
     * Only useFeedPage from the caller affects the items. The view mode is fixed at NORMAL and the
     * feed mode is null, so invest-follow results are never shown in the audio or teaser modes.
     */
    private fun mapHomeFeedResponse(
        response: e_2<FeedInvestFollowSecuritiesQuery.Data>,
        useFeedPage: Boolean,
        query: FeedInvestFollowSecuritiesQuery,
    ): FeedResult<*>? {
        val range = response.c?.feedInvestFollowSecurities?.range ?: return null
        val raw = range.data.map { it.feedItemFragment }
        val nextId = range.before
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            useFeedPage = useFeedPage,
            topicId = query.name(),
        )
    }

    private fun mapMenuFeedResponse(
        selectedMenu: FeedHomeViewModelImpl.HomeMenuData,
        response: e_2<HomeMenusQuery.Data>,
    ): FeedResult<*>? {
        // Returns null when the home_menus range is missing. Otherwise the cursor and hasMore come
        // from the range before any entries are read.
        val range = response.c?.home_menus?.range ?: return null
        val items = ArrayList<FeedItemSection>()
        val nextId = range.before
        val hasMore = range.before != null
        // Entries keep their response order. Entries of the other kind add nothing, so the list
        // can be shorter than the page that was fetched.
        for (node in range.data) {
            val itemId = node.searchItemHomeMenusFragment.id
            when (val itemFragment = node.searchItemHomeMenusFragment) {
                is FeedItemsAccount -> {
                    val accountFragment = itemFragment.onSearchItemPage.page.pageOnAccountFragment
                    val accountId = accountFragment.id
                    // A null page name becomes an empty string rather than dropping the entry.
                    val accountName = accountFragment.name ?: ""
                    val accountType = AuthorType.PAGE
                    // The photo comes from the sizeM variant, with its src parsed into a Uri. A
                    // missing profile or photo leaves profilePhotoInfo null, and the entry is
                    // still added.
                    val profilePhotoInfo = accountFragment.profile?.photo?.let { photoFragment ->
                        val photoId = photoFragment.id
                        val uri = Uri.parse(photoFragment.sizeM.photoFragment.src)
                        val pixelate = photoFragment.pixelate
                        val width = photoFragment.sizeM.photoFragment.width
                        val height = photoFragment.sizeM.photoFragment.height
                        PhotoInfo(photoId, uri, pixelate, width, height)
                    }
                    // An entry is selected only when both the tab mode and the identity id match.
                    // For example, a page entry whose id equals a USER-mode selection's identityId
                    // stays unselected.
                    val isSelected = selectedMenu.mode == FeedHomeViewModelImpl.FeedHomeTab.PAGE &&
                        selectedMenu.identityId == accountFragment.id
                    items.add(
                        FeedItemSection(
                            itemId,
                            HomeMenu.ViewType.ACCOUNT,
                            FeedHomeMenuItemView.Data(
                                itemId,
                                accountId,
                                accountType,
                                isSelected,
                                accountName,
                                profilePhotoInfo,
                                "::NoStatTarget::",
                            ),
                        ),
                    )
                }
                is AccountOnFeed -> {
                    val userFragment = itemFragment.onSearchItemUser.user.userOnAccountFragment
                    val userId = userFragment.id
                    val userName = userFragment.name ?: ""
                    val userType = AuthorType.USER
                    // User photos come from the toPhotoInfo extension instead of the manual sizeM
                    // mapping used for page entries.
                    val photoInfo = userFragment.toPhotoInfo()
                    val isSelected = selectedMenu.mode == FeedHomeViewModelImpl.FeedHomeTab.USER &&
                        selectedMenu.identityId == userFragment.id
                    items.add(
                        FeedItemSection(
                            itemId,
                            HomeMenu.ViewType.ACCOUNT,
                            FeedHomeMenuItemView.Data(
                                itemId,
                                userId,
                                userType,
                                isSelected,
                                userName,
                                photoInfo,
                                "::NoStatTarget::",
                            ),
                        ),
                    )
                }
                is SearchItemOther -> {}
            }
        }
        // The count is null here, and the items are FeedItemSection objects rather than
        // adapter-factory output.
        return FeedResult(items.toList(), hasMore, nextId, null)
    }

    private fun mapFeedQuestionsResponse(
        response: e_2<FeedQuestionQuery.Data>,
        feedMode: FeedMode,
        query: FeedQuestionQuery,
    ): FeedResult<*>? {
        // Forwards feedMode to FeedAdapterFactory and leaves useFeedPage at its default of false.
        // The view mode is NORMAL for every question feed mode.
        val range = response.c?.feed?.range ?: return null
        val raw = range.data.map { it.feedItemFragment }
        val nextId = range.before
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = feedMode,
            topicId = query.name(),
        )
    }

    private fun mapSearchResponse(
        response: e_2<QuestionMenuFeedQuery.Data>,
        useFeedPage: Boolean,
        query: QuestionMenuFeedQuery,
    ): FeedResult<*>? {
        // Reads the range under questionMenu.feed and forwards the caller's useFeedPage.
        val range = response.c?.questionMenu?.feed?.range ?: return null
        val raw = range.data.map { it.feedItemFragment }
        val nextId = range.before
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            useFeedPage = useFeedPage,
            topicId = query.name(),
        )
    }

    private fun mapAccountFeedResponse(response: e_2<UserFeedQuery.Data>, query: UserFeedQuery): FeedResult<*>? {
        // Reads the range under user.feed. Without useFeedPage, every item comes from
        // FeedAdapterFactory.
        val range = response.c?.user?.feed?.range ?: return null
        val raw = range.data.map { it.feedItemFragment }
        val nextId = range.before
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            topicId = query.name(),
        )
    }

    private fun mapTopicFeedResponse(response: e_2<TopicFeedQuery.Data>, query: TopicFeedQuery): FeedResult<*>? {
        // Reads the items/nextCursor range under topic.feed.
        val range = response.c?.topic?.feed?.range ?: return null
        val raw = range.items.map { it.node }
        val nextId = range.nextCursor
        return toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            topicId = query.name(),
        )
    }

    private fun mapInvestInstitutionMenusResponse(response: e_2<InvestInstitutionMenusQuery.Data>): FeedResult<*>? {
        // The menus connection is read directly, without a nested range field. Its nodes are
        // returned unchanged, with a null count.
        val range = response.c?.investInstitution?.menus ?: return null
        val raw = range.items.map { it.node }
        val hasMore = range.nextCursor != null
        val nextId = range.nextCursor
        return FeedResult(raw, hasMore, nextId, null)
    }

    private fun mapLocationResponse(response: e_2<LocationArticlesQuery.Data>): FeedResult<*>? {
        val data = response.c?.location?.articles ?: return null
        // Each article becomes an ArticleFeedSection. The cursor comes from the range's before
        // field, and the count is left null.
        val raw = data.range.data.map { ArticleFeedSection(it.articleFragment, articleManager) }
        val nextId = data.range.before
        return FeedResult(raw.toList(), nextId != null, nextId, null)
    }

    private fun mapCreatorFeedResponse(response: e_2<QuestionsQuery.Data>): FeedResult<*>? {
        val data = response.c?.questions ?: return null
        // Each question becomes a QuestionAuthorItem with its default config, unlike the location
        // question list.
        val raw = data.range.data.map { QuestionAuthorItem(it.questionFragment, questionManager) }
        val nextId = data.range.before
        return FeedResult(raw, nextId != null, nextId, null)
    }

    private fun mapQuestionArticlesResponse(
        excludedArticleId: String?,
        response: e_2<QuestionArticlesQuery.Data>,
    ): FeedResult<*>? {
        val data = response.c?.question ?: return null
        val range = data.feed.range
        // Items whose feed fragment id equals excludedArticleId are dropped. A null
        // excludedArticleId removes only items whose id is also null. The page's hasMore and
        // cursor are unaffected by the filter.
        val items = range.data
            .filter { it.feedItemFragment.id != excludedArticleId }
            .map {
                FeedAdapterFactory.create(
                    it.feedItemFragment,
                    articleManager,
                    questionManager,
                    FeedViewMode.NORMAL,
                    null,
                    topicManager,
                    contextProvider,
                    currentUserProvider,
                )
            }
        // The fifth argument labels this result "question:articles", and the count stays null.
        return FeedResult(items, range.before != null, range.before, null, "question:articles")
    }

    private fun mapPageFeedResponse(response: e_2<ArticlesQuery.ArticlesData>): FeedResult<*>? {
        val range = response.c?.articles?.range ?: return null
        // Shared by the page feed and the page audio feed. The cursor comes from the range's
        // before field, and no count is set.
        val items = range.data.map { ArticleFeedSection(it.articleFragment, articleManager) }
        return FeedResult(items.toList(), range.before != null, range.before, null)
    }

    private fun mapPageAudioFeedResponse(response: e_2<ArticlesQuery.ArticlesData>): FeedResult<*>? = mapPageFeedResponse(response)

    private fun mapArticleItemsResponse(response: e_2<ArticleItemsQuery.Data>): FeedResult<*>? {
        // Returns the raw related nodes as one final page. It returns null only when the path to
        // the items is missing.
        val items = response.c?.article?.related?.items ?: return null
        return FeedResult(items.map { it.node }, false, null, null)
    }

    private fun mapSelbeZoResponse(response: e_2<*>): FeedResult<*>? {
        // The response is untyped, so the data is safe-cast to SelbeZoQuery.Data. A failed cast
        // and a missing path both give null.
        val range = (response.c as? SelbeZoQuery.Data)?.feed?.range ?: return null
        val nextId = range.before
        // hasMore follows the raw range, not the kept series. For example, a page of five entries
        // with no series yields an empty list that can still report hasMore true.
        val hasMore = nextId != null
        val series = ArrayList<SeriesArticlesFragment>()
        for (item in range.data) {
            val seriesFragment = item.onFeedItemSeries?.series?.seriesArticlesFragment
            if (seriesFragment != null) {
                series.add(seriesFragment)
            }
        }
        return FeedResult(series, hasMore, nextId, null)
    }

    private fun mapInvestSecurityArticlesResponse(response: e_2<*>): FeedResult<*>? {
        val articles = (response.c as? InvestSecurityArticlesQuery.Data)?.investSecurity?.articles ?: return null
        // Items are built without the stock price (the page is the security's own), unlike the
        // other ArticleFeedSection uses in this class.
        val items = articles.range.data.map { ArticleFeedSection(it.articleFragment, articleManager, isStockPriceVisible = false) }
        val hasMore = articles.range.before != null
        val nextId = articles.range.before
        // The total is the response's article count, not the page size. A missing count gives a
        // null total.
        val total = response.c?.investSecurity?.articles?.count?.toLong()
        return FeedResult(items, hasMore, nextId, total)
    }

    private fun mapFileUploadResponse(
        pendingUploadIds: List<String>,
        requestedUploadIds: List<String>,
        query: PageFeedQuery,
        response: e_2<PageFeedQuery.Data>,
    ): FeedResult<*>? {
        // Returns null only when the response has no data at all. A missing page feed or a missing
        // upload list just leaves that part empty.
        val data = response.c ?: return null
        val accountFeed = data.page?.feed?.range

        // The base items go through toFeedResult with NORMAL mode and useFeedPage false, just like
        // the plain account feed.
        val baseFeedResult = if (accountFeed != null) {
            val raw = accountFeed.data.map { it.feedItemFragment }
            val nextId = accountFeed.before
            toFeedResult(
                entities = raw,
                hasMore = nextId != null,
                nextId = nextId,
                viewMode = FeedViewMode.NORMAL,
                feedMode = null,
                topicId = query.name(),
            )
        } else {
            null
        }

        val uploadingArticles = data.articles?.range?.data
        val uploadFeedItems = if (uploadingArticles != null) {
            // Each remaining article is paired with its mapped status in an ArticleAttachmentData.
            // Video and audio statuses go through two different UploadCoordinator converters.
            val requests = uploadingArticles.mapNotNull { item ->
                val article = item.articleUploadFragment
                // An attachment other than video or audio, or none at all, has no upload to show.
                val status = when (val media = article.attachment) {
                    is ArticleUploadFragment.ArticleAttachmentVideoAttachment -> UploadCoordinator.attachmentStatusOf(media.onArticleAttachmentVideo.video.status)
                    is ArticleUploadFragment.ArticleAttachmentAudioAttachment -> UploadCoordinator.toAttachmentStatus(media.onArticleAttachmentAudio.audio.status)
                    is ArticleUploadFragment.OtherAttachment, null -> null
                }
                status?.let { UploadCoordinator.ArticleAttachmentData(article.id, it) }
            }
            // One FeedSingleDao is made for each entry that getUploadData returns. Its key joins
            // the upload id and the item type with "||", and the upload id is also passed as the
            // last argument.
            uploadClient.getUploadData(requests).map { uploadData ->
                val itemType = FeedItemType.FILE_UPLOAD
                FeedSingleDao(
                    "${uploadData.id}||$itemType",
                    itemType,
                    FileUploadView.FileUploadData(uploadData.id, uploadData, statTarget = "::NoStatTarget::"),
                    uploadData.id,
                )
            }
        } else {
            emptyList()
        }

        // Ids beyond the queried ones are still being processed on the server
        val transcodingFeedItems = uploadClient.getUploadData(
            pendingUploadIds.map { UploadCoordinator.ArticleAttachmentData(it, UploadCoordinator.AttachmentStatus.TRANSCODING) },
        ).map { uploadData ->
            val itemType = FeedItemType.FILE_UPLOAD
            FeedSingleDao(
                "${uploadData.id}||$itemType",
                itemType,
                FileUploadView.FileUploadData(uploadData.id, uploadData, false, "::NoStatTarget::"),
                uploadData.id,
            )
        }

        // Runs every time a response is mapped, so it changes uploadClient state. Example:
        // requested [a, b, c] and returned [a, c] removes b. Pending ids are never removed here
        // because they were not queried.
        val returnedIds = data.articles?.range?.data?.map { it.articleUploadFragment.id } ?: emptyList()
        // Queried uploads that the server no longer returns are dropped from the upload client
        for (processingUploadId in requestedUploadIds.minus(returnedIds.toSet())) {
            uploadClient.removeUpload(processingUploadId)
        }

        // Order: a single UploadFeedSection holding the upload rows and then the transcoding rows,
        // added only if there is at least one, followed by the base feed items.
        val finalFeedItems = ArrayList<Any?>()
        // Paging follows the base feed only. With no page feed, hasMore is false and the next id
        // is null, even if upload rows are present.
        val finalHasMore = baseFeedResult?.hasMore ?: false
        val finalNextId = baseFeedResult?.lastId
        val uploadFeedSection = uploadFeedItems + transcodingFeedItems
        if (uploadFeedSection.isNotEmpty()) {
            finalFeedItems.add(UploadFeedSection(uploadFeedSection, articleManager))
        }
        if (baseFeedResult != null) {
            finalFeedItems.addAll(baseFeedResult.result)
        }

        // The count from the base result is not carried over, so the total is null.
        return FeedResult(finalFeedItems.toList(), finalHasMore, finalNextId, null)
    }

    private fun mapSeriesDetailResponse(response: e_2<SeriesArticlesWatcherQuery.SeriesArticlesWatcherData>): SeriesArticlesFragment? {
        // Returns null when the response has no series; otherwise the series' fragment is returned
        // unchanged.
        val series = response.c?.series ?: return null
        return series.seriesArticlesFragment
    }

    private fun mapPageShareResponse(response: e_2<SharePageQuery.Data>): FeedResult<*> {
        // Never returns null. A missing path gives an empty list, hasMore false and a null cursor,
        // and no total is set.
        val items = response.c?.articles?.range?.data?.map { ArticleFeedSection(it.articleFragment, articleManager) } ?: emptyList()
        val hasMore = response.c?.articles?.range?.before != null
        val nextId = response.c?.articles?.range?.before
        return FeedResult(items, hasMore, nextId, null)
    }

    private fun mapQuestionShareResponse(response: e_2<ShareQuestionQuery.Data>): FeedResult<*> {
        // filterNotNull removes null entries before wrapping, so no ArticleFeedSection is built
        // from a null item.
        val items = response.c?.articles?.range?.data?.filterNotNull()?.map { ArticleFeedSection(it.articleFragment, articleManager) } ?: emptyList()
        val hasMore = response.c?.articles?.range?.before != null
        val nextId = response.c?.articles?.range?.before
        return FeedResult(items, hasMore, nextId, null)
    }

    private fun mapSeriesShareResponse(response: e_2<ShareSeriesQuery.Data>): FeedResult<*> {
        val items = response.c?.articles?.range?.data?.map { ArticleFeedSection(it.articleFragment, articleManager) } ?: emptyList()
        val hasMore = response.c?.articles?.range?.before != null
        val nextId = response.c?.articles?.range?.before
        // The total is the origin's share click count, taken from the same response, not the
        // number of articles returned.
        val total = response.c?.origin?.stat?.click?.share?.toLong()
        return FeedResult(items, hasMore, nextId, total)
    }

    private fun mapArticleShareResponse(response: e_2<*>): FeedResult<*> {
        // The untyped response is safe-cast first. A failed cast behaves like missing data: an
        // empty list, hasMore false, a null cursor and a null total.
        val data = response.c as? ShareArticlesQuery.Data
        val items = data?.articles?.range?.data?.map { ArticleFeedSection(it.articleFragment, articleManager) } ?: emptyList()
        val hasMore = data?.articles?.range?.before != null
        val nextId = data?.articles?.range?.before
        val total = data?.origin?.stat?.click?.share?.toLong()
        return FeedResult(items, hasMore, nextId, total)
    }

    private fun mapArticleRelateResponse(
        response: e_2<FeedRelateQuery.Data>,
        query: FeedRelateQuery,
        startId: String?,
        isWrapItem: Boolean,
    ): FeedResult<*>? {
        // Returns null only when the response has no data. feedRelate is read without null checks,
        // unlike feedPreview.
        val data = response.c ?: return null
        val raw = ArrayList<FeedQueryData>()
        // Preview items, when present, come before the relate items. Only the relate range's
        // cursor drives paging, so preview items never affect hasMore.
        data.feedPreview?.range?.data?.forEach { item -> raw.add(item.feedItemFragment) }
        data.feedRelate.range.data.forEach {
            raw.add(it.feedItemFragment)
        }
        val nextId = data.feedRelate.range.before
        val feedResult = toFeedResult(
            entities = raw,
            hasMore = nextId != null,
            nextId = nextId,
            viewMode = FeedViewMode.NORMAL,
            feedMode = null,
            topicId = query.name(),
        )
        // Only a first-page call, with a null cursor and a non-empty result, gets the extra rows.
        // Later pages are returned as built by toFeedResult.
        val items: List<Any?> = if (startId == null && feedResult.result.isNotEmpty()) {
            // On the first page an ad goes after the first article and a header before the first question or sponsored row
            val mutable = feedResult.result.toMutableList()
            val firstIdx = mutable.indexOfFirst { it is ArticleItem }
            // The ad is skipped when PlayServicesCache.isAvailable is false or no ArticleItem is
            // present. It uses a fixed AdBannerSize of 300 by 600.
            if (PlayServicesCache.isAvailable && firstIdx != -1) {
                mutable.add(
                    firstIdx + 1,
                    AdmobSection(
                        "ADMOB_READING_BOTTOM_ca-app-pub-0000000000000000/0000000000",
                        "::NoStatTarget::",
                        "ca-app-pub-0000000000000000/0000000000",
                        AdBannerSize(300, 600),
                    ),
                )
            }
            // The header index is searched after the ad was inserted, so it already accounts for
            // the shift. For example, [Article, Summary] becomes [Article, Ad, Summary] and then
            // [Article, Ad, Header, Summary]. Without a summary or sponsored row, no header is
            // added.
            val questionIdx = mutable.indexOfFirst { it is ArticleSummarySection || it is SponsoredArticleSection }
            if (questionIdx != -1) {
                mutable.add(questionIdx, RelatedPostHeaderSection(contextProvider))
            }
            mutable
        } else {
            feedResult.result
        }
        // The count is dropped (null). The label is "feed:relate_and_preview" when isWrapItem is
        // true and "feed:relate" otherwise.
        return FeedResult(
            items,
            feedResult.hasMore,
            feedResult.lastId,
            null,
            if (isWrapItem) "feed:relate_and_preview" else "feed:relate",
        )
    }

    private fun mapLocationListResponse(response: e_2<LocationQuestionsQuery.Data>): FeedResult<*>? {
        val data = response.c?.location?.questions ?: return null
        val items = data.range.data.map {
            // The location is hidden for location questions, unlike the creator list, which
            // uses the default config.
            QuestionAuthorItem(
                it.questionFragment,
                questionManager,
                FeedQuestionAuthorView.Config(showLocation = false),
            )
        }
        // The cursor comes from the range's before field, and the count stays null.
        val nextId = data.range.before
        return FeedResult(items.toList(), nextId != null, nextId, null)
    }

    /** Shared conversion helper — adapts feed fragments into a [FeedResult] counted by its items. */
    private fun toFeedResult(
        entities: List<FeedQueryData>,
        hasMore: Boolean,
        nextId: String?,
        viewMode: FeedViewMode,
        feedMode: FeedMode?,
        useFeedPage: Boolean = false,
        topicId: String,
    ): FeedResult<*> {
        // useFeedPage chooses the adapter. ArticleFeedModelAdapter gets only the fragment,
        // articleManager and contextProvider, so viewMode and feedMode are ignored on that path.
        // Otherwise FeedAdapterFactory receives all the dependencies, viewMode and feedMode.
        val view: List<Any> = if (useFeedPage) {
            entities.map { entity ->
                ArticleFeedModelAdapter.create(entity, articleManager, contextProvider)
            }
        } else {
            entities.map { entity ->
                FeedAdapterFactory.create(entity, articleManager, questionManager, viewMode, feedMode, topicManager, contextProvider, currentUserProvider)
            }
        }
        // The count is the number of built items, and the last argument is whatever string the
        // caller passed as topicId. For example, 15 fragments give a count of 15, and every mapper
        // here passes its query's name().
        return FeedResult(view, hasMore, nextId, view.size.toLong(), topicId)
    }
}
