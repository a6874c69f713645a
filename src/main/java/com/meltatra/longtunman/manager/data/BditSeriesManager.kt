package com.meltatra.longtunman.manager.data

import app.business.data.ImageSizes
import app.coroutine.context.Optional
import app.coroutine.context.y0_2
import app.account4.toAccountModel
import app.graphql3.ArticlesPageSeriesQuery
import app.graphql3.BookmarkSeriesSaveMutation
import app.graphql3.DraftSeriesQuery
import app.feed12.SeriesTeaserFragment
import app.paging.RangeResult
import app.graphql3.FeedbackSeriesSaveMutation
import app.graphql3.ReactionSeriesSaveMutation
import app.graphql3.SeriesDeleteMutation
import app.graphql3.SeriesArticlesQuery
import app.graphql3.SeriesLannoVelQuery
import app.graphql3.SeriesQuery
import app.graphql3.SeriesOriginQuery
import app.graphql3.SeriesSaveMutation
import app.graphql3.SeriesesArticleByPageQuery
import app.feed12.SeriesArticlesFragment
import app.feed12.ArticlePreviewFragment
import app.feed12.SeriesFragment
import app.feed12.NorteViaFragment
import app.feed12.SeriesReactionFragment
import app.schema.SeriesInput
import com.apollographql.apollo3.api.Optional as ApiOptional
import io.reactivex.rxjava3.schedulers.Schedulers
import query.QueryResult
import app.graphql4.GraphqlClient
import app.schema.ArticleStatus
import app.schema.BookmarkAction
import app.schema.BookmarkInput
import app.schema.FeedbackSeriesReason
import app.schema.ReactionActionEnum
import com.branotix.core.authentication.AccountSource
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import apollo.cache.CachePolicy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Maybe
import android.net.Uri
import app.graphql3.PhotoSaveMutation
import app.graphql3.UploadPrepareMutation
import com.branotix.core.fileUpload.FileUploadUtil
import com.branotix.util.photo.PhotoInfo
import network.flatMap
import network.map

/**
 * Builds the GraphQL operations for series (their details, articles, reactions and edits) and
 * adapts their responses; the list screens' bases hold it for their series rows. Its operations
 * join as the screens that call them come into the build.
 */
class BditSeriesManager(
        private val bditApolloClient: GraphqlClient,
        private val photoSizeUtil: ImageSizes,
        private val currentUserProvider: CurrentUserProvider,
        private val fileUploadUtil: FileUploadUtil
) {

    /** Bookmarks or unbookmarks the series as the signed-in user. */
    fun performSeriesAction(seriesId: String, action: BookmarkAction): Completable =
            run(BookmarkSeriesSaveMutation(BookmarkInput(seriesId, action), photoSizeUtil.coverSize), null)

    /** Deletes the series as its author, the page that owns it. */
    fun deleteSeriesByAuthor(seriesId: String, authorId: String): Completable {
        val (asPage, asUser) = currentUserProvider.loadAccount(AccountSource.Account(authorId, AuthorType.PAGE))
        val mutation = SeriesDeleteMutation(seriesId, Optional.presentIfNotNull(asUser), Optional.presentIfNotNull(asPage),
                photoSizeUtil.coverSize, photoSizeUtil.badgeSize, photoSizeUtil.posterSize)
        return run(mutation, authorization(authorId, AuthorType.PAGE))
    }

    /** Reacts to the series as the given identity (the user, or one of the user's pages). */
    fun sendReaction(articleId: String, authorId: String, authorType: AuthorType, action: ReactionActionEnum): Completable {
        val (asPage, asUser) = currentUserProvider.loadAccount(AccountSource.Account(authorId, authorType))
        val mutation = ReactionSeriesSaveMutation(articleId, action, y0_2.b(asUser), y0_2.b(asPage))
        return run(mutation, authorization(authorId, authorType))
    }

    /** Reports the series for the given reason, as the signed-in user. */
    fun submitSeriesFeedback(seriesId: String, reason: FeedbackSeriesReason): Completable =
            run(FeedbackSeriesSaveMutation(seriesId, reason), null)

    private fun authorization(identityId: String, identityType: AuthorType) =
            if (identityType == AuthorType.PAGE) GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE) else null

    /** Runs the mutation off the main thread; only its completion or error is reported. */
    private fun run(mutation: n4.r0_2<*>, authorization: GraphqlClient.AuthorizationData?): Completable =
            bditApolloClient.mutationFlow(mutation, authorization)
                    .subscribeOn(Schedulers.io())
                    .ignoreElement()

    /**
     * A page's draft series after [cursor], [limit] at a time (the drafts screen's series tab); the
     * next page's cursor is the range's before, and there is more while it is set.
     */
    fun fetchSeriesItems(pageId: String, cursor: String?, limit: Int): Single<RangeResult<SeriesTeaserFragment>> {
        val query = DraftSeriesQuery(pageId, y0_2.b(cursor), y0_2.b(limit), photoSizeUtil.carouselSize)
        return Single.fromObservable(bditApolloClient.queryFlow(query)).map { response ->
            val range = (response.data as DraftSeriesQuery.Data).serieses.range
            RangeResult(range.data.map { it.seriesTeaserFragment }, range.before != null, range.before, null)
        }
    }

    /** A page of a page's articles: each with whether its author is verified, the next page's cursor, and whether there is more. */
    data class ArticlesPageResponse(val data: List<Article>, val beforeId: String?, val hasMore: Boolean) {
        data class Article(val source: ArticlePreviewFragment, val isVerified: Boolean)
    }

    /** The page's articles of the given status older than beforeId (and before dateBefore when given), [limit] at a time. */
    fun fetchArticlesPage(pageId: String, status: ArticleStatus, beforeId: String?, dateBefore: String?, limit: Int): Single<ArticlesPageResponse> {
        val query = ArticlesPageSeriesQuery(pageId, status, y0_2.b(dateBefore), y0_2.b(beforeId), y0_2.b(limit),
                photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.avatarSize, photoSizeUtil.carouselSize)
        return Single.fromObservable(bditApolloClient.queryFlow(query)).map { response ->
            val range = (response.data as ArticlesPageSeriesQuery.Data).articles.range
            val articles = range.data.filterNotNull().map { it.articlePreviewFragment }
            ArticlesPageResponse(articles.map { ArticlesPageResponse.Article(it, it.creator.accountFragment.toAccountModel().verifiedTime != null) },
                    range.before, range.before != null)
        }
    }

    /** A series as a share's origin shows it (the series card), the cached answer first; empty when the server has no such series. */
    fun getSeries(seriesId: String): Maybe<NorteViaFragment> =
        bditApolloClient.queryFlow(SeriesOriginQuery(seriesId, photoSizeUtil.coverSize), responseFetcher = CachePolicy.CacheFirst)
            .firstElement()
            .flatMap { response -> Maybe.fromCallable { (response.data as SeriesOriginQuery.Data).series?.norteViaFragment } }

    /** The series' reaction counts and whether the user may analyze them; without fromNetwork the cached summary is served first. */
    fun fetchReactionSummary(seriesId: String, fromNetwork: Boolean): Single<SeriesLannoVelQuery.Series> {
        val query = SeriesLannoVelQuery(seriesId)
        val response = if (fromNetwork) bditApolloClient.queryFlow(query) else bditApolloClient.queryFlow(query, responseFetcher = CachePolicy.CacheFirst)
        return Single.fromObservable(response).map { (it.data as SeriesLannoVelQuery.Data).series ?: throw NoSuchElementException("series $seriesId") }
    }

    /** A series as its detail screen shows it: the series, and the display account's reaction to it. */
    data class SeriesDataResponse(
            val seriesFragment: SeriesFragment?,
            val seriesReactionFragment: SeriesReactionFragment?
    )

    /** The series query as the display account (a page, or the user) sees it; each part is left out when its flag is off. */
    fun createSeriesQuery(
            seriesId: String,
            displayAccountId: String?,
            displayAccountType: AuthorType?,
            loadReactions: Boolean,
            loadDetails: Boolean
    ): SeriesQuery {
        val (asPage, asUser) = currentUserProvider.loadAccount(
                if (displayAccountId != null && displayAccountType != null) AccountSource.Account(displayAccountId, displayAccountType) else null)
        return SeriesQuery(seriesId, loadDetails, loadReactions, ApiOptional.presentIfNotNull(asUser), ApiOptional.presentIfNotNull(asPage),
                photoSizeUtil.coverSize, photoSizeUtil.badgeSize, photoSizeUtil.posterSize)
    }

    /** The series and the display account's reaction; replaceCache asks the server, else a cached answer is served. */
    suspend fun fetchSeriesDetail(
            seriesId: String,
            displayAccountId: String?,
            displayAccountType: AuthorType?,
            loadDetails: Boolean,
            loadReactions: Boolean,
            replaceCache: Boolean
    ): GraphqlClient.Result<QueryResult<SeriesDataResponse>> =
            bditApolloClient.fetchWithPolicy(
                    createSeriesQuery(seriesId, displayAccountId, displayAccountType, loadReactions, loadDetails),
                    networkFirst = replaceCache
            ).convertTo { response ->
                (response.data as? SeriesQuery.Data)?.let {
                    QueryResult(SeriesDataResponse(it.series?.seriesFragment, it.seriesReaction?.seriesReactionFragment))
                }
            }

    /** A page of the series' articles, the newest first, older than beforeId. */
    suspend fun fetchSeriesArticles(
            seriesId: String,
            beforeId: String?,
            loadPreview: Boolean,
            limit: Int,
            replaceCache: Boolean
    ): GraphqlClient.Result<QueryResult<List<ArticlePreviewFragment>>> =
            bditApolloClient.fetchWithPolicy(
                    SeriesArticlesQuery(seriesId, ApiOptional.present(limit), ApiOptional.presentIfNotNull(beforeId), loadPreview,
                            photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.avatarSize, photoSizeUtil.carouselSize),
                    networkFirst = replaceCache
            ).convertTo { response ->
                (response.data as? SeriesArticlesQuery.Data)?.seriesArticles?.articles?.let { articles ->
                    QueryResult(articles.range.data.map { it.articlePreviewFragment })
                }
            }

    /** Creates the series (seriesId null) or saves the given fields of it, as the page that owns it. */
    suspend fun updateSeries(seriesId: String?, pageId: String, input: SeriesInput): GraphqlClient.Result<SeriesFragment> {
        val (asPage, asUser) = currentUserProvider.loadAccount(AccountSource.Account(pageId, AuthorType.PAGE))
        val mutation = SeriesSaveMutation(ApiOptional.presentIfNotNull(seriesId), ApiOptional.present(input),
                ApiOptional.presentIfNotNull(asUser), ApiOptional.presentIfNotNull(asPage),
                photoSizeUtil.coverSize, photoSizeUtil.badgeSize, photoSizeUtil.posterSize)
        return bditApolloClient.mutateAwait(mutation, authorization(pageId, AuthorType.PAGE)).convertTo { response ->
            (response.data as? SeriesSaveMutation.Data)?.series_save?.seriesFragment
        }
    }

    /** A page of a page's series, with how many series the page has in all. */
    data class SeriesesResponse(
            val totalCount: Int,
            val serieses: List<SeriesArticlesFragment>,
            val beforeId: String?
    )

    /**
     * A page's series older than [cursor], [pageSize] at a time (the composer's series picker, whose
     * keyword is the page's id); without [shared] only their count is read and the page is empty.
     */
    fun fetchSeries(keyword: String, cursor: String?, shared: Boolean, pageSize: Int): Single<SeriesesResponse> {
        val query = SeriesesArticleByPageQuery(ApiOptional.present(keyword), ApiOptional.presentIfNotNull(cursor), ApiOptional.present(pageSize),
                photoSizeUtil.avatarSize, photoSizeUtil.coverSize, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.carouselSize)
        return Single.fromObservable(bditApolloClient.queryFlow(query)).map { response ->
            val serieses = (response.data as SeriesesArticleByPageQuery.Data).serieses
            if (shared) SeriesesResponse(serieses.count, serieses.range.data.map { it.seriesArticlesFragment }, serieses.range.before)
            else SeriesesResponse(serieses.count, emptyList(), null)
        }
    }

    /**
     * Uploads a series' cover photo as the page that owns the series: the server gives an upload
     * slot, the file goes there, and the photo saved under the slot's key comes back.
     */
    suspend fun uploadSeriesPhoto(photoUri: Uri, pageId: String): GraphqlClient.Result<PhotoInfo> {
        val authorization = authorization(pageId, AuthorType.PAGE)
        return bditApolloClient.fetchAwait(UploadPrepareMutation(), authorization)
                .map { it.data?.upload_prepare }
                .flatMap { slot -> fileUploadUtil.uploadPhoto(photoUri, slot.url, pageId, 1, 0).map { slot.key } }
                .flatMap { key -> bditApolloClient.fetchAwait(PhotoSaveMutation(key, photoSizeUtil.fullBleedSize), authorization) }
                .map { response ->
                    response.data?.photoSave?.let {
                        val size = it.preferredSize.photoFragment
                        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
                    }
                }
    }

    /** The page's series older than beforeId, as many as the server gives by default. */
    suspend fun fetchSeriesesPageWithDefaults(pageId: String, beforeId: String?, replaceCache: Boolean): GraphqlClient.Result<SeriesesResponse> =
            bditApolloClient.fetchWithPolicy(
                    SeriesesArticleByPageQuery(ApiOptional.present(pageId), ApiOptional.presentIfNotNull(beforeId), ApiOptional.absent(),
                            photoSizeUtil.avatarSize, photoSizeUtil.coverSize, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.carouselSize),
                    networkFirst = replaceCache
            ).convertTo { response ->
                (response.data as? SeriesesArticleByPageQuery.Data)?.serieses?.let { serieses ->
                    SeriesesResponse(serieses.count, serieses.range.data.map { it.seriesArticlesFragment }, serieses.range.before)
                }
            }
}
