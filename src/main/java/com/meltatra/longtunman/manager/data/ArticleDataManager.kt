/*
 * Wraps a GraphQL client with Rx and coroutine entry points for articles: creating, editing,
 * scheduling, publishing and deleting them, reacting, bookmarking, commenting, reporting, and
 * paging drafts and article lists. Most writes first settle who is acting, either by loading actor
 * and identity inputs through loadAccount or by observeIdentity, which emits no authorization for
 * the signed-in user and page authorization for any other id. Each call then builds a query or
 * mutation carrying the ImageSizes dimensions and maps the response through a private extractor in
 * the companion object. Rx paths return Singles, Observables or Completables, many of them
 * delivered on the Android main thread, while suspend paths return GraphqlClient.Result values
 * built by convertResponse. When a cover block holds photos, an extra attach-cover mutation runs
 * around the save, and article creation also updates the profile's preferred invest discussion
 * page.
 */
package com.meltatra.longtunman.manager.data

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.branotix.core.authentication.AccountSource
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.error.BditCoreError
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import app.config5.RemoteConfigRepository
import app.feed.util.DateFormatHelper
import apollo.cache.CachePolicy
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.article.preview.getArticleId
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.feed12.ArticleContentFragment
import app.feed12.ArticleCoverAndBlocksFragment
import app.feed12.ArticleFeedInfo
import app.feed12.ArticleFragment
import app.feed12.ArticlePreviewFragment
import app.feed12.ArticleUploadFragment
import app.feed12.CommentArticleSaveFragment
import app.graphql3.ArticleAttachCoverMutation
import app.graphql3.ArticleCommentsQuery
import app.graphql3.ArticleContentWatcherQuery
import app.graphql3.ArticleCoverAndBlocksQuery
import app.graphql3.ArticleDeleteMutation
import app.graphql3.ArticleFeedInfoWatcherQuery
import app.graphql3.ArticleQuery
import app.graphql3.ArticleReadingSectionBottomQuery
import app.graphql3.ArticleSaveCreateArticleMutation
import app.graphql3.ArticleSaveCreateShareMutation
import app.graphql3.ArticleSaveEditArticleMutation
import app.graphql3.ArticleSaveEditShareMutation
import app.graphql3.ArticleSavePostNowMutation
import app.graphql3.ArticleSaveRescheduleMutation
import app.graphql3.ArticleUploadWatcherQuery
import app.graphql3.ArticlesQuery
import app.graphql3.AudioSaveThumbnailMutation
import app.graphql3.BookmarkArticleSaveMutation
import app.graphql3.CommentArticleSaveCreateMutation
import app.graphql3.CurrentPageSaveOptionsMutation
import graphql.BuildConfig
import app.graphql3.DraftAllQuery
import app.graphql3.DraftArticlesQuery
import app.graphql3.ExternalLinkFetchMutation
import app.graphql3.FeedbackArticleMutation
import app.graphql3.FeedbackCommentArticleSaveMutation
import app.graphql3.ReactionArticleSaveMutation
import app.graphql3.ReactionBlockSaveMutation
import app.graphql3.LannoVelArticleQuery
import app.graphql3.LannoVelCommentArticleQuery
import app.graphql3.VideoSaveThumbnailMutation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Instant
import java.util.Calendar
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional
import app.graphql4.GraphqlClient
import network.flatMap
import app.paging.RangeResult
import app.business.data.ImageSizes
import app.schema.BlockInput
import app.schema.AccountInput
import app.schema.AccountInputType
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.BookmarkAction
import app.schema.BookmarkInput
import app.schema.FeedbackArticleReason
import app.schema.FeedbackCommentReason
import app.schema.InvestSecurityArticleInput
import app.schema.PageOptionsInput
import app.schema.ReactionActionEnum
import app.schema.NorroVexInput

/**
 * Implements ArticleCommentRepository over five dependencies shared by every call.
 * currentUserProvider gives the signed-in id, the account inputs and the profile. photoSizeUtil
 * gives the image dimensions passed into nearly every query. bditApolloClient runs the operations.
 * externalAnalyticsUtil records reaction, bookmark and content_create events, and
 * appConfigProvider supplies the topic limit used by the article query. The class keeps no other
 * state, so calls can be made in any order.
 */
class ArticleDataManager(
        private val currentUserProvider: CurrentUserProvider,
        private val photoSizeUtil: ImageSizes,
        private val bditApolloClient: GraphqlClient,
        private val externalAnalyticsUtil: AnalyticsLogger,
        private val appConfigProvider: RemoteConfigRepository
) : ArticleCommentRepository {

    /**
     * Sends an article reaction as the given identity, using the authorization the caller chose.
     * The Single emits the articleId that was passed in, whatever the server returned, so a
     * successful emission only confirms that the mutation completed.
     */
    fun sendReaction(articleId: String, identityId: String, identityType: AuthorType,
                     reaction: ReactionActionEnum, authorization: GraphqlClient.AuthorizationData?): Single<String> {
        // The analytics event is logged when sendReaction is called, before anything subscribes.
        // It is therefore recorded even if the Single is never subscribed or the mutation fails.
        val extras = Bundle()
        extras.putString("action", reaction.rawValue)
        extras.putString("target", "article")
        externalAnalyticsUtil.logEvent("reaction", extras)
        // loadAccount yields a pair destructured as identity input first and actor input second.
        // The mutation takes them in the opposite order, actor before identity.
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(identityId, identityType))
        val mutation = ReactionArticleSaveMutation(
                Optional.presentIfNotNull(articleId),
                reaction,
                Optional.presentIfNotNull(actorInput),
                Optional.presentIfNotNull(identityInput))
        // The network work runs on the io scheduler and the result is delivered on the main
        // thread.
        return bditApolloClient.mutationFlow(mutation, authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { returnArticleId(articleId, it) }
    }

    /**
     * Coroutine save of a read article, with the outcome reported as a Result instead of an Rx
     * error. publishToFeed is true only when there is neither a parent nor invest data. For
     * example, parentId "p1" with null investData gives false, and both null gives true.
     */
    suspend fun saveArticle(articleId: String?, parentId: String?, status: ArticleStatus?, publishedTime: Instant?, title: String?, coverBlock: CoverBlock?, blocksList: List<Any>?, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>?, identityId: String, topics: List<String>?, seriesId: String?, investData: InvestSecurityArticleInput?, locationId: String? = null): GraphqlClient.Result<ArticleFragment> =
            saveArticleInternal(articleId, parentId, status, publishedTime, title, coverBlock, blocksList, commentEnabled, adsEnabled, categories, identityId, parentId == null && investData == null, topics, ArticleType.read, seriesId, investData, locationId)

    /**
     * Rx creation of an audio article with no parent, cover or invest data. publishToFeed is
     * always true and the type is fixed to audio. The calendar becomes the published time through
     * formatDateTime in createArticleWithAuthorization.
     */
    fun createAudioArticle(articleId: String?, status: ArticleStatus, calendar: Calendar?, title: String, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, topics: List<String>, seriesId: String?): Single<ArticleFragment?> {
        return scheduleArticleFlow(articleId, null, status, calendar, title, null, blocksList, commentEnabled, adsEnabled, categories, identityId, true, topics, ArticleType.audio, seriesId, null)
    }

    /**
     * Draft variant of saveArticle in which the caller picks the article type. It never sends a
     * parent, cover or invest data, always publishes to the feed, and leaves locationId at its
     * null default.
     */
    suspend fun saveArticleDraft(articleId: String?, status: ArticleStatus?, publishedTime: Instant?, title: String?, blocksList: List<Any>?, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>?, identityId: String, topics: List<String>?, seriesId: String?, articleType: ArticleType): GraphqlClient.Result<ArticleFragment> =
            saveArticleInternal(articleId, null, status, publishedTime, title, null, blocksList, commentEnabled, adsEnabled, categories, identityId, true, topics, articleType, seriesId, null)

    /**
     * A USER identity sends no authorization and a PAGE identity sends page authorization for its
     * own id. The when covers exactly these two types, and the same rule is used by updateShare.
     */
    suspend fun createShare(norroVex: NorroVexInput?, blocks: List<BlockInput>?, identityId: String, identityType: AuthorType): GraphqlClient.Result<ArticleFragment> {
        val authorization = when (identityType) {
            AuthorType.USER -> null
            AuthorType.PAGE -> GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE)
        }
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(identityId, identityType))
        val mutation = ArticleSaveCreateShareMutation(Optional.presentIfNotNull(norroVex), Optional.presentIfNotNull(blocks), Optional.presentIfNotNull(actorInput), Optional.presentIfNotNull(identityInput), photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.carouselSize, photoSizeUtil.fullBleedSize, photoSizeUtil.avatarSize)
        // A Failure from the client passes through unchanged. A success with no article fragment
        // becomes a conversion Failure in convertResponse.
        return convertResponse(bditApolloClient.mutateAwait(mutation, authorization)) { extractSharedArticle(it) }
    }

    /**
     * Same as createAudioArticle except that the article type is video.
     */
    fun createVideoArticle(articleId: String?, status: ArticleStatus, calendar: Calendar?, title: String, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, topics: List<String>, seriesId: String?): Single<ArticleFragment?> {
        return scheduleArticleFlow(articleId, null, status, calendar, title, null, blocksList, commentEnabled, adsEnabled, categories, identityId, true, topics, ArticleType.video, seriesId, null)
    }

    /**
     * Edits an existing article through createArticleFlow. If the cover block has photos, the
     * cover is attached before the edit mutation runs. The Single errors with "You are not logged
     * in" when nobody is signed in.
     */
    fun updateArticle(articleId: String, title: String?, coverBlock: CoverBlock?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, identityType: AuthorType, topics: List<String>, seriesId: String?, investData: InvestSecurityArticleInput?): Single<ArticleFragment?> {
        return createArticleFlow(articleId, title, coverBlock, blocksList, commentEnabled, adsEnabled, categories, identityId, identityType, topics, seriesId, investData)
    }

    /**
     * Deletes the article as the given identity. The emitted String is the deleted article's
     * content id read back from the response, not the articleId argument.
     */
    fun removeArticleForIdentity(currentIdentityId: String, currentIdentityType: AuthorType, articleId: String, authorization: GraphqlClient.AuthorizationData?): Single<String> {
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(currentIdentityId, currentIdentityType))
        val mutation = ArticleDeleteMutation(
                articleId,
                Optional.presentIfNotNull(actorInput),
                Optional.presentIfNotNull(identityInput),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        // If extractArticleId yields null, RxJava 3 does not accept a null from map, so the Single
        // ends in an error instead of emitting.
        return bditApolloClient.mutationFlow(mutation, authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractArticleId(it) }
    }

    /**
     * Reports a comment with a reason. Page authorization is sent only for a PAGE identity, and
     * the completion carries no response data.
     */
    fun reportComment(commentId: String, reason: FeedbackCommentReason, currentIdentityId: String, currentIdentityType: AuthorType): Completable {
        val authorization = if (currentIdentityType == AuthorType.PAGE) GraphqlClient.AuthorizationData(currentIdentityId, GraphqlClient.AuthType.PAGE) else null
        return bditApolloClient.mutationFlow(FeedbackCommentArticleSaveMutation(commentId, reason), authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    /**
     * Reads the reaction summary of one comment. Single.fromObservable needs exactly one emission,
     * so a stream that ends empty or emits twice ends in an error.
     */
    fun fetchComment(commentId: String, fromNetwork: Boolean): Single<LannoVelData> {
        val query = LannoVelCommentArticleQuery(commentId)
        // Without a refresh the cached summary is served first
        val response = if (fromNetwork) bditApolloClient.queryFlow(query) else bditApolloClient.queryFlow(query, responseFetcher = CachePolicy.CacheFirst)
        // No observeOn follows, so the mapped summary arrives on whatever thread queryFlow emits
        // on.
        return Single.fromObservable(response)
                .map { extractCommentLannoVel(it) }
    }

    /**
     * Fetches a link preview for the url by running ExternalLinkFetchMutation through querySingle,
     * with the carousel size for its image. No authorization is sent and no thread switch is made.
     */
    override fun loadArticleComments(url: String): Single<ExternalLinkDao> {
        return bditApolloClient.querySingle(ExternalLinkFetchMutation(url, photoSizeUtil.carouselSize))
                .map { extractExternalLink(it) }
    }

    /**
     * Returns a watching Observable of the article's feed info that keeps emitting as the watched
     * data changes, each value mapped on the main thread.
     */
    override fun clearArticleComments(articleId: String): Observable<ArticleFeedInfo> {
        return bditApolloClient.queryObservable(ArticleFeedInfoWatcherQuery(Optional.presentIfNotNull(articleId), photoSizeUtil.badgeSize, photoSizeUtil.posterSize))
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractArticleFeedInfo(it) }
    }

    /**
     * Suspend form of loadArticleComments. A preview response without a link fragment becomes a
     * conversion Failure instead of a null value.
     */
    override suspend fun awaitComments(url: String): GraphqlClient.Result<ExternalLinkDao> {
        val mutation = ExternalLinkFetchMutation(url, photoSizeUtil.carouselSize)
        return convertResponse(bditApolloClient.mutateAwait(mutation)) { extractExternalLink(it) }
    }

    /**
     * Watches the article's content fragment, including its author data, for as long as the
     * Observable is subscribed, with emissions moved to the main thread.
     */
    fun observeArticleAuthor(articleId: String): Observable<ArticleContentFragment> {
        return bditApolloClient.queryObservable(ArticleContentWatcherQuery(articleId, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.carouselSize, photoSizeUtil.avatarSize))
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractArticleContent(it) }
    }

    /**
     * Suspend edit of an article that may attach cover photos first; see publishArticleInternal
     * for the order of the two mutations.
     */
    suspend fun publishArticle(articleId: String, title: String?, coverBlock: CoverBlock?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, identityType: AuthorType, topics: List<String>, seriesId: String?, investData: InvestSecurityArticleInput?): GraphqlClient.Result<ArticleFragment> =
            publishArticleInternal(articleId, title, coverBlock, blocksList, commentEnabled, adsEnabled, categories, identityId, identityType, topics, seriesId, investData)

    /**
     * Reacts to a single block rather than to a whole article. The analytics event is logged at
     * call time with target block, and the mutation carries no authorization or actor inputs.
     */
    override fun updateComment(blockId: String, reaction: ReactionActionEnum): Completable {
        val extras = Bundle()
        extras.putString("action", reaction.rawValue)
        extras.putString("target", "block")
        externalAnalyticsUtil.logEvent("reaction", extras)
        return bditApolloClient.querySingle(ReactionBlockSaveMutation(blockId, reaction))
                .ignoreElement()
    }

    /**
     * Rx edit of an article with a required title and no cover or invest data, so only the edit
     * mutation runs.
     */
    fun createArticle(articleId: String, title: String, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, identityType: AuthorType, topics: List<String>, seriesId: String?): Single<ArticleFragment?> {
        return createArticleFlow(articleId, title, null, blocksList, commentEnabled, adsEnabled, categories, identityId, identityType, topics, seriesId, null)
    }

    /**
     * The signed-in user reacts without authorization, and any other identity id is treated as a
     * page. For example, with signed-in id "u1", identityId "u1" sends null authorization and "p9"
     * sends page authorization for "p9". If nobody is signed in, the error Single is returned and
     * no analytics event is logged.
     */
    override fun createComment(articleId: String, identityId: String, identityType: AuthorType, reaction: ReactionActionEnum): Single<String> {
        return currentUserProvider.getCurrentUserId()?.let { userId ->
            if (identityId == userId) {
                sendReaction(articleId, identityId, identityType, reaction, null)
            } else {
                sendReaction(articleId, identityId, identityType, reaction, GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE))
            }
        } ?: Single.error(Exception("You are not logged in"))
    }

    /**
     * Suspend edit without a cover or invest data, so publishArticleInternal sends only the edit
     * mutation.
     */
    suspend fun publishArticleDraft(articleId: String, title: String?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, identityType: AuthorType, topics: List<String>, seriesId: String?): GraphqlClient.Result<ArticleFragment> =
            publishArticleInternal(articleId, title, null, blocksList, commentEnabled, adsEnabled, categories, identityId, identityType, topics, seriesId, null)

    /**
     * Watches the article's cover and blocks. The query is built from articleId and image sizes
     * alone, and emissions are mapped on the main thread.
     */
    override fun deleteComment(identityId: String?, articleId: String): Observable<ArticleCoverAndBlocksFragment> {
        val query = ArticleCoverAndBlocksQuery(Optional.presentIfNotNull(articleId), photoSizeUtil.carouselSize, photoSizeUtil.avatarSize)
        return bditApolloClient.queryObservable(query)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractCoverAndBlocks(it) }
    }

    /**
     * Moves an article's scheduled publish time. The authorization is resolved when the Single is
     * subscribed, and then the reschedule mutation runs with it.
     */
    fun createScheduledArticle(articleId: String, calendar: Calendar?, identityId: String, identityType: AuthorType): Single<ArticleFragment?> {
        return observeIdentity(identityId)
                .flatMap { rescheduleArticle(identityId, identityType, articleId, calendar, it) }
    }

    /**
     * Loads one page of the reading section below the article, starting after cursor, or from the
     * start when cursor is null. The whole response data is returned unmapped, as a Single.
     */
    override fun likeComment(articleId: String, cursor: String?): Single<ArticleReadingSectionBottomQuery.Data> {
        val query = ArticleReadingSectionBottomQuery(articleId, Optional.presentIfNotNull(cursor), photoSizeUtil.carouselSize, photoSizeUtil.badgeSize, photoSizeUtil.thumbnailSize)
        return Single.fromObservable(bditApolloClient.queryFlow(query)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractReadingSection(it) })
    }

    /**
     * Watches the article's upload state, mapped on the main thread, for as long as it is
     * subscribed.
     */
    override fun unlikeComment(articleId: String): Observable<ArticleUploadFragment> {
        return bditApolloClient.queryObservable(ArticleUploadWatcherQuery(articleId))
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractUploadInfo(it) }
    }

    /**
     * Article counterpart of fetchComment. With fromNetwork false the cache-first policy is used,
     * and with true the client's default policy is used.
     */
    fun fetchArticleReactions(articleId: String, fromNetwork: Boolean): Single<LannoVelData> {
        val query = LannoVelArticleQuery(articleId)
        // Without a refresh the cached summary is served first
        val response = if (fromNetwork) bditApolloClient.queryFlow(query) else bditApolloClient.queryFlow(query, responseFetcher = CachePolicy.CacheFirst)
        return Single.fromObservable(response)
                .map { extractArticleLannoVel(it) }
    }

    /**
     * Article detail as an Observable, fetched with the caller's cache policy. Each response is
     * turned into ArticleData holding the article, its shared origin and its topics.
     */
    override fun postReply(identityId: String?, identityType: AuthorType?, articleId: String, isPreview: Boolean, responseFetcher: CachePolicy): Observable<ArticleCommentRepository.ArticleData> {
        // An account is loaded only when both identityId and identityType are given. The
        // maxTopicPerContent value is read from remote config on every call.
        val (identityInput, actorInput) = currentUserProvider.loadAccount(if (identityId != null && identityType != null) AccountSource.Account(identityId, identityType) else null)
        val query = ArticleQuery(Optional.presentIfNotNull(articleId), Optional.presentIfNotNull(actorInput), Optional.presentIfNotNull(identityInput), isPreview, appConfigProvider.config.maxTopicPerContent, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.thumbnailSize, photoSizeUtil.coverSize, photoSizeUtil.carouselSize, photoSizeUtil.fullBleedSize, photoSizeUtil.avatarSize, photoSizeUtil.bannerSize)
        return bditApolloClient.queryFlow(query, responseFetcher = responseFetcher)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractArticleDetail(it) }
    }

    /**
     * Same query as deleteComment, but the raw responses are returned with no mapping and no
     * thread switch.
     */
    override fun findCommentById(identityId: String?, articleId: String): Observable<ApolloResponse<*>> {
        val query = ArticleCoverAndBlocksQuery(Optional.presentIfNotNull(articleId), photoSizeUtil.carouselSize, photoSizeUtil.avatarSize)
        return bditApolloClient.queryObservable(query)
    }

    /**
     * Deletes the article rather than reporting it, with the same identity rule as createComment:
     * the signed-in user sends no authorization and any other id sends page authorization. If
     * nobody is signed in, an error Single is returned and no mutation is built.
     */
    override fun reportComment(articleId: String, currentIdentityId: String, currentIdentityType: AuthorType): Single<String> {
        return currentUserProvider.getCurrentUserId()?.let { userId ->
            if (currentIdentityId == userId) {
                removeArticleForIdentity(currentIdentityId, currentIdentityType, articleId, null)
            } else {
                removeArticleForIdentity(currentIdentityId, currentIdentityType, articleId, GraphqlClient.AuthorizationData(currentIdentityId, GraphqlClient.AuthType.PAGE))
            }
        } ?: Single.error(Exception("You are not logged in"))
    }

    suspend fun getArticle(identityId: String?, identityType: AuthorType?, articleId: String, isPreview: Boolean, forceNetwork: Boolean): GraphqlClient.Result<ArticleCommentRepository.ArticleData> {
        // An account is loaded only when both identityId and identityType are given. forceNetwork
        // is handed to fetchWithPolicy, and the result is converted through convertResponse.
        val (identityInput, actorInput) = currentUserProvider.loadAccount(if (identityId != null && identityType != null) AccountSource.Account(identityId, identityType) else null)
        // Builds the same query as postReply, so both paths need the remote config to be loaded
        // before they are called.
        val query = ArticleQuery(Optional.presentIfNotNull(articleId), Optional.presentIfNotNull(actorInput), Optional.presentIfNotNull(identityInput), isPreview, appConfigProvider.config.maxTopicPerContent, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.thumbnailSize, photoSizeUtil.coverSize, photoSizeUtil.carouselSize, photoSizeUtil.fullBleedSize, photoSizeUtil.avatarSize, photoSizeUtil.bannerSize)
        return convertResponse(bditApolloClient.fetchWithPolicy(query, networkFirst = forceNetwork)) { extractArticleDetail(it) }
    }

    /** postReply under the name the feed, composer and comment screens call it by. */
    fun getArticle(identityId: String?, identityType: AuthorType?, articleId: String, isPreview: Boolean, policy: CachePolicy): Observable<ArticleCommentRepository.ArticleData> =
        postReply(identityId, identityType, articleId, isPreview, policy)

    /** deleteComment under the name FeedNormeBex calls it by: the article's cover and blocks. */
    fun loadArticleBlocks(identityId: String?, articleId: String): Observable<ArticleCoverAndBlocksFragment> =
        deleteComment(identityId, articleId)

    suspend fun updateShare(articleId: String?, blocks: List<BlockInput>?, identityId: String, identityType: AuthorType): GraphqlClient.Result<ArticleFragment> {
        // Same authorization rule as createShare, with a page identity sending page
        // authorization and a user sending none.
        val authorization = when (identityType) {
            AuthorType.USER -> null
            AuthorType.PAGE -> GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE)
        }
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(identityId, identityType))
        // articleId may be null, in which case the share is edited without an id. The result comes
        // from the edit-share response shape.
        val mutation = ArticleSaveEditShareMutation(Optional.presentIfNotNull(articleId), Optional.presentIfNotNull(blocks), Optional.presentIfNotNull(actorInput), Optional.presentIfNotNull(identityInput), photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.carouselSize, photoSizeUtil.fullBleedSize, photoSizeUtil.avatarSize)
        return convertResponse(bditApolloClient.mutateAwait(mutation, authorization)) { extractEditedShareArticle(it) }
    }

    /**
     * Sets or clears the pinned article on a page, always authorized as the page articleAuthorId.
     */
    override fun pinArticle(articleId: String, articleAuthorId: String, pin: Boolean): Completable {
        val authorization = GraphqlClient.AuthorizationData(articleAuthorId, GraphqlClient.AuthType.PAGE)
        // With pin false the options input is built from null, and with pin true from articleId.
        val mutation = CurrentPageSaveOptionsMutation(
                PageOptionsInput(app.coroutine.context.y0_2.c_2(if (!pin) null else articleId)),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.thumbnailSize,
                photoSizeUtil.coverSize
        )
        return bditApolloClient.mutationFlow(mutation, authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    /**
     * Sets an audio item's thumbnail. pageId is resolved at subscription, so it can be the
     * signed-in user's own id, and the Single emits the id returned for the thumbnail.
     */
    fun createAudioArticleWithThumbnail(pageId: String, audioId: String, thumbnailId: String): Single<String> {
        return observeIdentity(pageId)
                .flatMap { uploadAudioThumbnail(audioId, thumbnailId, it) }
    }

    override fun addComment(articleId: String, parentId: String?, replyId: String?, content: String, attachmentId: String?, commentMode: ArticleCommentBarCacheView.CommentMode, selectedIdentityId: String, selectedIdentityType: AuthorType): Single<CommentArticleSaveFragment> {
        // A reply to a specific comment does not also carry the parent id
        val parentCommentId = if (replyId == null) parentId else null
        // Page authorization is sent only when the selected identity is a PAGE.
        val authorization = if (selectedIdentityType == AuthorType.PAGE) GraphqlClient.AuthorizationData(selectedIdentityId, GraphqlClient.AuthType.PAGE) else null
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(selectedIdentityId, selectedIdentityType))
        // For example, replyId "r1" with parentId "c1" sends no parent but sends reply "r1", while
        // replyId null with parentId "c1" sends parent "c1".
        val mutation = CommentArticleSaveCreateMutation(
                Optional.presentIfNotNull(articleId),
                Optional.presentIfNotNull(parentCommentId),
                Optional.presentIfNotNull(replyId),
                Optional.presentIfNotNull(content),
                Optional.presentIfNotNull(attachmentId),
                Optional.presentIfNotNull(actorInput),
                Optional.presentIfNotNull(identityInput),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        // No scheduler is applied, so subscription and delivery follow the client's own threads. A
        // missing comment fragment ends the Single in an error.
        return bditApolloClient.mutationFlow(mutation, authorization)
                .map { extractCommentFragment(it) }
    }

    /**
     * When identityType is PAGE, identityId must not be null, or the !! throws before any query is
     * built. Paging uses cursor, beforeCursor and afterCursor, and limit is always sent because it
     * is a non-null Int.
     */
    override fun getComments(articleId: String, identityId: String?, identityType: AuthorType?, cursor: String?, sortBy: String?, commentId: String?, limit: Int, beforeCursor: String?, afterCursor: String?): Single<ArticleCommentRepository.ArticleCommentsData> {
        val authorization = if (identityType == AuthorType.PAGE) GraphqlClient.AuthorizationData(identityId!!, GraphqlClient.AuthType.PAGE) else null
        val query = ArticleCommentsQuery(articleId, Optional.presentIfNotNull(cursor), Optional.presentIfNotNull(sortBy), Optional.presentIfNotNull(commentId), Optional.presentIfNotNull(limit), Optional.presentIfNotNull(beforeCursor), Optional.presentIfNotNull(afterCursor), photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.fullBleedSize)
        // The comments Observable must emit exactly once for the Single to succeed.
        return Single.fromObservable(bditApolloClient.queryFlow(query, authorization)
                .map { extractComments(it) })
    }

    /**
     * Single.create runs emitIdentity again on each subscription. The signed-in state is therefore
     * read when subscribed, not when observeIdentity is called.
     */
    fun observeIdentity(identityId: String): Single<ArticleCommentRepository.AuthorizationDataSingle> {
        return Single.create { emitter -> emitIdentity(identityId, emitter) }
    }

    /**
     * Saves a bookmark change as the signed-in user. Only a bookmark action logs an analytics
     * event, while other actions send the mutation silently. When nobody is signed in, loadAccount
     * receives null.
     */
    override fun loadCommentBar(bookmarkInput: BookmarkInput): Single<ArticleFragment> {
        if (bookmarkInput.action == BookmarkAction.bookmark) {
            val extras = Bundle()
            extras.putString("target", "article")
            externalAnalyticsUtil.logEvent("bookmark", extras)
        }
        val userId = currentUserProvider.getCurrentUserId()
        val (identityInput, actorInput) = currentUserProvider.loadAccount(if (userId != null) AccountSource.Account(userId, AuthorType.USER) else null)
        val mutation = BookmarkArticleSaveMutation(bookmarkInput, Optional.presentIfNotNull(actorInput), Optional.presentIfNotNull(identityInput), photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.carouselSize, photoSizeUtil.fullBleedSize, photoSizeUtil.avatarSize)
        return bditApolloClient.querySingle(mutation)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractBookmarkedArticle(it) }
    }

    /**
     * Sends feedback on an article with the given reason. It carries no authorization, runs on io
     * and completes on the main thread.
     */
    override fun updateCommentVisibility(articleId: String, reason: FeedbackArticleReason): Completable {
        val mutation = FeedbackArticleMutation(articleId, reason)
        return bditApolloClient.mutationFlow(mutation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    /**
     * Loads a page's drafts together with its series. The extra flag is true only when cursor is
     * null, that is, for the first page.
     */
    fun fetchPageFeed(pageId: String, cursor: String?, articleLimit: Int?, seriesLimit: Int?): Single<RangeResult<*>> {
        val query = DraftAllQuery(pageId, Optional.presentIfNotNull(cursor), Optional.presentIfNotNull(articleLimit), Optional.presentIfNotNull(seriesLimit), cursor == null, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.bannerSize, photoSizeUtil.avatarSize, photoSizeUtil.carouselSize)
        return Single.fromObservable(bditApolloClient.queryFlow(query)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractDraftAll(it) })
    }

    /**
     * Lists articles for a page or user. An optional calendar is formatted with formatDate, not
     * with the formatDateTime used by the save paths.
     */
    override fun scheduleComment(cursor: String?, filter: String?, userId: String?, pageId: String?, status: ArticleStatus?, articleType: ArticleType?, calendar: Calendar?, limit: Int): Single<RangeResult<*>> {
        val formattedDate = calendar?.let { DateFormatHelper.instance.formatDate(it) }
        // A page id takes precedence over a user id. For example, with both pageId "p1" and userId
        // "u1", the query is for page "p1".
        val accountInput = if (pageId != null) AccountInput(pageId, AccountInputType.page)
        else if (userId != null) AccountInput(userId, AccountInputType.user) else AccountInput("", AccountInputType.user)
        val query = ArticlesQuery(
                accountInput,
                Optional.presentIfNotNull(status),
                Optional.presentIfNotNull(articleType),
                Optional.presentIfNotNull(filter),
                Optional.presentIfNotNull(cursor),
                Optional.presentIfNotNull(formattedDate),
                Optional.presentIfNotNull(limit),
                Optional.presentIfNotNull(null),
                Optional.presentIfNotNull(null),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        // status is passed into extractArticleList because it decides which cursor is used for the
        // next page.
        return Single.fromObservable(bditApolloClient.queryFlow(query)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractArticleList(status, it) })
    }

    /**
     * Suspend audio thumbnail update. If nobody is signed in, getCurrentUserId is null, so pageId
     * never matches it and page authorization is sent.
     */
    suspend fun fetchArticleSettingValue(pageId: String, audioId: String, thumbnailId: String): GraphqlClient.Result<String> {
        val authorization = if (pageId == currentUserProvider.getCurrentUserId()) null else GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
        val mutation = AudioSaveThumbnailMutation(audioId, thumbnailId)
        return convertResponse(bditApolloClient.mutateAwait(mutation, authorization)) { extractAudioThumbnailId(it) }
    }

    /**
     * Publishes a scheduled or draft article immediately, through postArticleNow, once the
     * authorization has been resolved.
     */
    override fun createDraftComment(articleId: String, identityId: String, identityType: AuthorType): Single<ArticleFragment?> {
        return observeIdentity(identityId)
                .flatMap { postArticleNow(identityId, identityType, articleId, it) }
    }

    /**
     * Video counterpart of createAudioArticleWithThumbnail, which takes a PhotoInfo whose photoId
     * is read at upload time.
     */
    fun createVideoThumbnail(pageId: String, videoId: String, thumbnail: PhotoInfo): Single<String> {
        return observeIdentity(pageId)
                .flatMap { uploadVideoThumbnail(videoId, thumbnail, it) }
    }

    /**
     * Pages through a page's articles of one type. The limit is sent only as given, and the
     * results are mapped into DraftArticleData items.
     */
    fun fetchPageArticles(pageId: String, cursor: String?, articleType: ArticleType, limit: Int?): Single<RangeResult<*>> {
        val query = DraftArticlesQuery(pageId, Optional.presentIfNotNull(cursor), Optional.presentIfNotNull(limit), Optional.presentIfNotNull(articleType), photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.avatarSize, photoSizeUtil.carouselSize)
        return Single.fromObservable(bditApolloClient.queryFlow(query)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractDraftArticles(it) })
    }

    /**
     * Rx counterpart of saveArticle, with the same publishToFeed rule but a Calendar for the
     * publish time instead of an Instant.
     */
    fun scheduleOrSaveArticle(articleId: String?, parentId: String?, status: ArticleStatus, calendar: Calendar?, title: String?, coverBlock: CoverBlock?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, topics: List<String>, seriesId: String?, investData: InvestSecurityArticleInput?): Single<ArticleFragment?> {
        return scheduleArticleFlow(articleId, parentId, status, calendar, title, coverBlock, blocksList, commentEnabled, adsEnabled, categories, identityId, parentId == null && investData == null, topics, ArticleType.read, seriesId, investData)
    }

    /**
     * thumbnail.photoId must be non-null, or the !! throws before the mutation is sent. The
     * authorization rule is the same as in fetchArticleSettingValue.
     */
    suspend fun uploadThumbnailInternal(pageId: String, videoId: String, thumbnail: PhotoInfo): GraphqlClient.Result<String> {
        val authorization = if (pageId == currentUserProvider.getCurrentUserId()) null else GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
        val mutation = VideoSaveThumbnailMutation(videoId, thumbnail.photoId!!)
        return convertResponse(bditApolloClient.mutateAwait(mutation, authorization)) { extractVideoThumbnailId(it) }
    }

    /**
     * Identical to createArticle: an edit through createArticleFlow with no cover or invest data.
     */
    fun publishDraftArticle(articleId: String, title: String, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, identityType: AuthorType, topics: List<String>, seriesId: String?): Single<ArticleFragment?> {
        return createArticleFlow(articleId, title, null, blocksList, commentEnabled, adsEnabled, categories, identityId, identityType, topics, seriesId, null)
    }

    /**
     * Creates an article, then records the preferred page and logs analytics. When the cover has
     * photos, it attaches them and returns the attach result. Every outcome is a Result, and
     * exceptions raised while mapping the response are caught.
     */
    private suspend fun saveArticleInternal(articleId: String?, parentId: String?, status: ArticleStatus?, publishedTime: Instant?, title: String?, coverBlock: CoverBlock?, blocksList: List<Any>?, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>?, identityId: String, publishToFeed: Boolean, topics: List<String>?, articleType: ArticleType, seriesId: String?, investData: InvestSecurityArticleInput?, locationId: String? = null): GraphqlClient.Result<ArticleFragment> {
        // The signed-in user acts without authorization and any other id acts as a page. If nobody
        // is signed in, every identity gets page authorization.
        val authorization = if (identityId == currentUserProvider.getCurrentUserId()) ArticleCommentRepository.AuthorizationDataSingle(null)
        else ArticleCommentRepository.AuthorizationDataSingle(GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE))
        val mutation = ArticleSaveCreateArticleMutation(
                Optional.presentIfNotNull(seriesId),
                Optional.presentIfNotNull(parentId),
                Optional.presentIfNotNull(publishedTime?.let { DateFormatHelper.instance.formatInstant(it) }),
                Optional.presentIfNotNull(title),
                Optional.presentIfNotNull(blocksList),
                Optional.presentIfNotNull(commentEnabled),
                Optional.presentIfNotNull(adsEnabled),
                Optional.presentIfNotNull(categories),
                Optional.presentIfNotNull(status),
                Optional.presentIfNotNull(locationId),
                Optional.presentIfNotNull(null),
                Optional.presentIfNotNull(null),
                publishToFeed,
                Optional.presentIfNotNull(topics),
                Optional.presentIfNotNull(investData),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        // fetchAwait returns a Result rather than throwing, so the failure handling below works on
        // values.
        val result = bditApolloClient.fetchAwait(mutation, authorization.authorizationData)
        // An auth-unauthorized failure clears the preferred page, and any other failure leaves it
        // alone. A success stores the identity id, or null when the author is the signed-in user.
        // For example, saving as page "p2" stores "p2".
        when (result) {
            is GraphqlClient.Result.Failure -> {
                if (result.error.code == "auth-unauthorized") {
                    currentUserProvider.profile.setInvestDiscussionPreferredPage(null)
                }
            }

            is GraphqlClient.Result.Success -> {
                currentUserProvider.profile.setInvestDiscussionPreferredPage(if (identityId == currentUserProvider.getCurrentUserId()) null else identityId)
            }
        }
        // The Result is rebuilt, and on success the analytics event is logged. A throw while
        // logging turns the save into a Failure, even though the server had accepted it.
        val converted: GraphqlClient.Result<ApolloResponse<ArticleSaveCreateArticleMutation.Data>> = when (result) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> try {
                val response = result.response
                val articleSave = response.data?.articleSave
                if (articleSave != null) {
                    logContentCreate(articleSave, articleType, investData)
                }
                GraphqlClient.Result.Success(result.source, response)
            } catch (e: Throwable) {
                // In debug builds the exception is posted to the main looper and rethrown there,
                // crashing the app. Release builds only return the Failure.
                if (BuildConfig.DEBUG) {
                    Handler(Looper.getMainLooper()).post { throw e }
                }
                GraphqlClient.Result.Failure(result.source, e.toErrorInfo())
            }
        }
        // The second step reads the fragment out of the saved response and chooses between
        // attaching the cover and returning the fragment.
        return converted.flatMap { response ->
            val articleFragment = response.data?.articleSave?.articleAndArticlesCountFragment?.articleFragment
            val photos = coverBlock?.photosSizeM
            if (!photos.isNullOrEmpty()) {
                // The attach targets the id of the newly created article. A response without a
                // fragment makes the !! throw, and each cover photo must have a photoId.
                val attachMutation = ArticleAttachCoverMutation(
                        articleFragment!!.getArticleId(),
                        photos.map { it.photo.photoId!! },
                        photoSizeUtil.badgeSize,
                        photoSizeUtil.posterSize,
                        photoSizeUtil.avatarSize,
                        photoSizeUtil.carouselSize,
                        photoSizeUtil.fullBleedSize,
                        Optional.presentIfNotNull(null),
                        Optional.presentIfNotNull(null)
                )
                // When photos exist, the attach response replaces the create response as the
                // result, and both mutations use the same authorization.
                convertResponse(bditApolloClient.mutateAwait(attachMutation, authorization.authorizationData)) { extractAttachedArticle(it) }
            } else {
                // With no cover photos the saved fragment is returned as is, tagged with the
                // create mutation's operation name. A response that carried no article is a
                // Failure, as in ArticleUploadCoroutine.
                if (articleFragment != null) GraphqlClient.Result.Success(mutation.name(), articleFragment)
                else GraphqlClient.Result.Failure(mutation.name(), ErrorInfo("articleFragment is null"))
            }
        }
    }

    /**
     * Edits an existing article. With cover photos, the attach mutation runs first, and the edit
     * runs only once the attach has produced its result.
     */
    private suspend fun publishArticleInternal(articleId: String, title: String?, coverBlock: CoverBlock?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, identityType: AuthorType, topics: List<String>, seriesId: String?, investData: InvestSecurityArticleInput?): GraphqlClient.Result<ArticleFragment> {
        // The same identity rule as saveArticleInternal, but the authorization is computed
        // directly instead of being wrapped in AuthorizationDataSingle.
        val authorization = if (identityId == currentUserProvider.getCurrentUserId()) null else GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE)
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(identityId, identityType))
        val mutation = ArticleSaveEditArticleMutation(
                Optional.presentIfNotNull(articleId),
                Optional.presentIfNotNull(title),
                Optional.presentIfNotNull(blocksList),
                Optional.presentIfNotNull(commentEnabled),
                Optional.presentIfNotNull(adsEnabled),
                Optional.presentIfNotNull(categories),
                Optional.presentIfNotNull(null),
                Optional.presentIfNotNull(actorInput),
                Optional.presentIfNotNull(identityInput),
                Optional.presentIfNotNull(topics),
                Optional.presentIfNotNull(investData),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        // With a null cover block or an empty photo list, only the edit mutation is sent.
        val photos = coverBlock?.photosSizeM
        if (photos.isNullOrEmpty()) {
            return convertResponse(bditApolloClient.mutateAwait(mutation, authorization)) { extractEditedArticle(it) }
        }
        val attachMutation = ArticleAttachCoverMutation(
                articleId,
                photos.map { it.photo.photoId!! },
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.avatarSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                Optional.presentIfNotNull(null),
                Optional.presentIfNotNull(null)
        )
        // The attach response is only a gate for the next step, and its data is not used in the
        // returned value.
        val attachResult = bditApolloClient.mutateAwait(attachMutation, authorization)
        // The article is saved only after the cover has been attached
        return attachResult.flatMap {
            convertResponse(bditApolloClient.mutateAwait(mutation, authorization)) { extractEditedArticle(it) }
        }
    }

    /**
     * Resolves the authorization at subscription and then edits. The Single errors with "You are
     * not logged in" before any mutation if nobody is signed in.
     */
    private fun createArticleFlow(articleId: String, title: String?, coverBlock: CoverBlock?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, identityType: AuthorType, topics: List<String>, seriesId: String?, investData: InvestSecurityArticleInput?): Single<ArticleFragment?> {
        return observeIdentity(identityId).flatMap {
            editArticleWithAuthorization(identityId, identityType, articleId, title, blocksList, commentEnabled, adsEnabled, categories, seriesId, topics, investData, coverBlock, it)
        }
    }

    /**
     * Rx edit shared by updateArticle, createArticle and publishDraftArticle. It builds the same
     * mutation as publishArticleInternal and follows the same order: attach first, then edit.
     */
    private fun editArticleWithAuthorization(identityId: String, identityType: AuthorType, articleId: String, title: String?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, seriesId: String?, topics: List<String>, investData: InvestSecurityArticleInput?, coverBlock: CoverBlock?, authorization: ArticleCommentRepository.AuthorizationDataSingle): Single<ArticleFragment?> {
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(identityId, identityType))
        val mutation = ArticleSaveEditArticleMutation(
                Optional.presentIfNotNull(articleId),
                Optional.presentIfNotNull(title),
                Optional.presentIfNotNull(blocksList),
                Optional.presentIfNotNull(commentEnabled),
                Optional.presentIfNotNull(adsEnabled),
                Optional.presentIfNotNull(categories),
                Optional.presentIfNotNull(null),
                Optional.presentIfNotNull(actorInput),
                Optional.presentIfNotNull(identityInput),
                Optional.presentIfNotNull(topics),
                Optional.presentIfNotNull(investData),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        val photos = coverBlock?.photosSizeM
        if (!photos.isNullOrEmpty()) {
            val attachMutation = ArticleAttachCoverMutation(
                    articleId,
                    photos.map { it.photo.photoId!! },
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.carouselSize,
                    photoSizeUtil.fullBleedSize,
                    Optional.presentIfNotNull(null),
                    Optional.presentIfNotNull(null)
            )
            // The attach response is discarded, and the edit mutation is sent only after the
            // attach succeeds. An attach error skips the edit.
            return bditApolloClient.mutationFlow(attachMutation, authorization.authorizationData)
                    .flatMap { editArticleAfterCover(mutation, authorization) }
        }
        // Without cover photos, the edit is sent directly and mapped on the main thread.
        return bditApolloClient.mutationFlow(mutation, authorization.authorizationData)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractEditedArticle(it) }
    }

    /**
     * Second step of the cover path, with the edit response mapped on the main thread as on the
     * direct path.
     */
    private fun editArticleAfterCover(mutation: ArticleSaveEditArticleMutation, authorization: ArticleCommentRepository.AuthorizationDataSingle): Single<ArticleFragment?> {
        return bditApolloClient.mutationFlow(mutation, authorization.authorizationData)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractEditedArticle(it) }
    }

    /**
     * Emits exactly one result per subscription. For example, with signed-in id "u1", identity
     * "u1" emits AuthorizationDataSingle(null), "p5" emits page authorization for "p5", and a
     * signed-out state emits an error.
     */
    private fun emitIdentity(identityId: String, emitter: SingleEmitter<ArticleCommentRepository.AuthorizationDataSingle>) {
        val userId = currentUserProvider.getCurrentUserId()
        if (userId != null) {
            emitter.onSuccess(if (identityId == userId) ArticleCommentRepository.AuthorizationDataSingle(null)
            else ArticleCommentRepository.AuthorizationDataSingle(GraphqlClient.AuthorizationData(identityId, GraphqlClient.AuthType.PAGE)))
            return
        }
        emitter.onError(Exception("You are not logged in"))
    }

    /**
     * Rx creation path shared by createAudioArticle, createVideoArticle and scheduleOrSaveArticle.
     * Authorization is resolved first, then the create mutation runs and the cover is attached.
     */
    private fun scheduleArticleFlow(articleId: String?, parentId: String?, status: ArticleStatus, calendar: Calendar?, title: String?, coverBlock: CoverBlock?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, identityId: String, publishToFeed: Boolean, topics: List<String>, articleType: ArticleType, seriesId: String?, investData: InvestSecurityArticleInput?): Single<ArticleFragment?> {
        return observeIdentity(identityId).flatMap {
            createArticleWithAuthorization(articleId, parentId, calendar, title, blocksList, commentEnabled, adsEnabled, categories, status, seriesId, publishToFeed, topics, investData, identityId, articleType, coverBlock, it)
        }
    }

    /**
     * Builds the create mutation with the calendar as the publish time. locationId is never sent
     * on this path, unlike saveArticleInternal.
     */
    private fun createArticleWithAuthorization(articleId: String?, parentId: String?, calendar: Calendar?, title: String?, blocksList: List<Any>, commentEnabled: Boolean, adsEnabled: Boolean, categories: List<String>, status: ArticleStatus, seriesId: String?, publishToFeed: Boolean, topics: List<String>, investData: InvestSecurityArticleInput?, identityId: String, articleType: ArticleType, coverBlock: CoverBlock?, authorization: ArticleCommentRepository.AuthorizationDataSingle): Single<ArticleFragment?> {
        val mutation = ArticleSaveCreateArticleMutation(
                Optional.presentIfNotNull(seriesId),
                Optional.presentIfNotNull(parentId),
                Optional.presentIfNotNull(calendar?.let { DateFormatHelper.instance.formatDateTime(it) }),
                Optional.presentIfNotNull(title),
                Optional.presentIfNotNull(blocksList),
                Optional.presentIfNotNull(commentEnabled),
                Optional.presentIfNotNull(adsEnabled),
                Optional.presentIfNotNull(categories),
                Optional.presentIfNotNull(status),
                Optional.presentIfNotNull(null),
                Optional.presentIfNotNull(null),
                Optional.presentIfNotNull(null),
                publishToFeed,
                Optional.presentIfNotNull(topics),
                Optional.presentIfNotNull(investData),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        // Side effects run on the main thread before the cover step. An error clears the preferred
        // page on auth-unauthorized, and a success records the preferred page and logs
        // content_create.
        return bditApolloClient.executeMutation(mutation, authorization.authorizationData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { sendAuthError(it) }
                .doOnSuccess { createContentCreateEvent(identityId, articleType, investData, it) }
                .flatMap { attachCoverAfterSave(coverBlock, authorization, it) }
    }

    /**
     * With cover photos, the id of the saved article is read from the response, which must contain
     * the fragment or the !! throws, and the attach result is emitted instead.
     */
    private fun attachCoverAfterSave(coverBlock: CoverBlock?, authorization: ArticleCommentRepository.AuthorizationDataSingle, response: ApolloResponse<ArticleSaveCreateArticleMutation.Data>): Single<ArticleFragment?> {
        val photos = coverBlock?.photosSizeM
        if (!photos.isNullOrEmpty()) {
            val savedArticleId = response.data?.articleSave?.articleAndArticlesCountFragment?.articleFragment?.getArticleId()
            val attachMutation = ArticleAttachCoverMutation(
                    savedArticleId!!,
                    photos.map { it.photo.photoId!! },
                    photoSizeUtil.badgeSize,
                    photoSizeUtil.posterSize,
                    photoSizeUtil.avatarSize,
                    photoSizeUtil.carouselSize,
                    photoSizeUtil.fullBleedSize,
                    Optional.presentIfNotNull(null),
                    Optional.presentIfNotNull(null)
            )
            return bditApolloClient.mutationFlow(attachMutation, authorization.authorizationData)
                    .map { extractAttachedArticle(it) }
        }
        // Without photos, the saved fragment is emitted directly.
        return Single.just(response.data?.articleSave?.articleAndArticlesCountFragment?.articleFragment)
    }

    /**
     * Only a BditCoreError with code auth-unauthorized clears the preferred page, and other errors
     * pass through untouched.
     */
    private fun sendAuthError(e: Throwable) {
        val error = e as? BditCoreError
        if (error != null && error.errorCode == "auth-unauthorized") {
            currentUserProvider.profile.setInvestDiscussionPreferredPage(null)
        }
    }

    /**
     * The preferred page is set before the null check, so it changes even when the response has no
     * articleSave.
     */
    private fun createContentCreateEvent(identityId: String, articleType: ArticleType, investData: InvestSecurityArticleInput?, response: ApolloResponse<ArticleSaveCreateArticleMutation.Data>) {
        currentUserProvider.profile.setInvestDiscussionPreferredPage(if (identityId == currentUserProvider.getCurrentUserId()) null else identityId)
        val articleSave = response.data?.articleSave ?: return
        logContentCreate(articleSave, articleType, investData)
    }

    /**
     * Chooses the content_create type. An article whose cover and blocks carry a question is
     * always an "answer". Otherwise audio gives "podcast", video gives "video", and read gives
     * "discussion" with invest data or "article" without it.
     */
    private fun logContentCreate(articleSave: ArticleSaveCreateArticleMutation.ArticleSave, articleType: ArticleType, investData: InvestSecurityArticleInput?) {
        val type = if (articleSave.articleAndArticlesCountFragment.articleFragment.articleContentFragment.articleCoverAndBlocksFragment.question != null) {
            "answer"
        } else {
            when (articleType) {
                ArticleType.audio -> "podcast"
                ArticleType.video -> "video"
                ArticleType.read -> if (investData != null) "discussion" else "article"
                else -> null
            }
        }
        // Article types outside audio, video and read log nothing.
        if (type == null) {
            return
        }
        val extras = Bundle()
        extras.putString("type", type)
        extras.putInt("topic_count", articleSave.topics.count)
        // A null series connection counts as 0 series, while the topics connection is read without
        // a null check.
        extras.putInt("series_count", articleSave.serieses?.count ?: 0)
        externalAnalyticsUtil.logEvent("content_create", extras)
    }

    /**
     * Reschedules with the formatted calendar. A null calendar is handed to presentIfNotNull as
     * null.
     */
    private fun rescheduleArticle(identityId: String, identityType: AuthorType, articleId: String, calendar: Calendar?, authorization: ArticleCommentRepository.AuthorizationDataSingle): Single<ArticleFragment?> {
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(identityId, identityType))
        val mutation = ArticleSaveRescheduleMutation(
                Optional.presentIfNotNull(articleId),
                Optional.presentIfNotNull(calendar?.let { DateFormatHelper.instance.formatDateTime(it) }),
                Optional.presentIfNotNull(actorInput),
                Optional.presentIfNotNull(identityInput),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        return bditApolloClient.mutationFlow(mutation, authorization.authorizationData)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractRescheduledArticle(it) }
    }

    /**
     * Publishes now using the resolved authorization, together with actor and identity inputs
     * loaded from the same identity.
     */
    private fun postArticleNow(identityId: String, identityType: AuthorType, articleId: String, authorization: ArticleCommentRepository.AuthorizationDataSingle): Single<ArticleFragment?> {
        val (identityInput, actorInput) = currentUserProvider.loadAccount(AccountSource.Account(identityId, identityType))
        val mutation = ArticleSavePostNowMutation(
                Optional.presentIfNotNull(articleId),
                Optional.presentIfNotNull(actorInput),
                Optional.presentIfNotNull(identityInput),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize,
                photoSizeUtil.fullBleedSize,
                photoSizeUtil.avatarSize
        )
        return bditApolloClient.mutationFlow(mutation, authorization.authorizationData)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractPostedArticle(it) }
    }

    /**
     * Sends the audio thumbnail mutation with the resolved authorization and emits the returned id
     * on the main thread.
     */
    private fun uploadAudioThumbnail(audioId: String, thumbnailId: String, authorization: ArticleCommentRepository.AuthorizationDataSingle): Single<String> {
        return bditApolloClient.mutationFlow(AudioSaveThumbnailMutation(audioId, thumbnailId), authorization.authorizationData)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractAudioThumbnailId(it) }
    }

    private fun uploadVideoThumbnail(videoId: String, thumbnail: PhotoInfo, authorization: ArticleCommentRepository.AuthorizationDataSingle): Single<String> {
        // photoId must be non-null, or the !! throws before the mutation is created, which ends
        // the flatMap in an error.
        val mutation = VideoSaveThumbnailMutation(videoId, thumbnail.photoId!!)
        return bditApolloClient.mutationFlow(mutation, authorization.authorizationData)
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractVideoThumbnailId(it) }
    }

    // Wraps a successful response as the mapped value, or as a conversion error when nothing could be mapped
    private inline fun <reified R : Any> convertResponse(result: GraphqlClient.Result<*>, transform: (ApolloResponse<*>) -> R?): GraphqlClient.Result<R> {
        // Turns a client Result into a typed Result. Failures keep their source and error, and a
        // success is passed through transform, whose exceptions are caught.
        return when (result) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> try {
                // A null from transform becomes a Failure whose message names the source,
                // ApolloResponse as the from type and the reified R as the to type. For example, a
                // missing share fragment reports R as the ArticleFragment class.
                transform(result.response as ApolloResponse<*>)?.let { GraphqlClient.Result.Success(result.source, it) }
                        ?: GraphqlClient.Result.Failure(result.source, ErrorInfo("Conversion Error\nsource:\t" + result.source + "\nfromType:\t" + ApolloResponse::class.java.toString() + "\ntoType:\t" + R::class.java.toString()))
            } catch (e: Throwable) {
                // As in saveArticleInternal, a debug build also rethrows the exception on the main
                // looper, while release builds only return the Failure.
                if (BuildConfig.DEBUG) {
                    Handler(Looper.getMainLooper()).post { throw e }
                }
                GraphqlClient.Result.Failure(result.source, e.toErrorInfo())
            }
        }
    }

    /**
     * Each extractor casts response.data to the one shape it expects and walks nullable fields
     * down to the value. A different data type throws ClassCastException, which ends an Rx stream
     * in an error or becomes a Failure inside convertResponse.
     */
    companion object {
        /**
         * Ignores the response and echoes the id, which sendReaction uses to report which article
         * was reacted to.
         */
        private fun returnArticleId(articleId: String, response: ApolloResponse<*>): String = articleId

        /**
         * Wraps the article's comments fragment, or yields null when the response has no article.
         */
        private fun extractComments(response: ApolloResponse<*>): ArticleCommentRepository.ArticleCommentsData? =
                (response.data as ArticleCommentsQuery.Data?)?.article?.let { ArticleCommentRepository.ArticleCommentsData(it.articleCommentsFragment) }

        private fun extractCommentFragment(response: ApolloResponse<*>): CommentArticleSaveFragment? =
                (response.data as CommentArticleSaveCreateMutation.CommentArticleSaveCreateData?)?.commentArticleSave?.commentArticleSaveFragment

        /**
         * Reads the id from the deleted article's content fragment, so a response without that
         * fragment yields null.
         */
        private fun extractArticleId(response: ApolloResponse<*>): String? =
                (response.data as ArticleDeleteMutation.ArticleDeleteData?)?.articleDelete?.articleAndArticlesCountFragment?.articleFragment?.articleContentFragment?.id

        /**
         * A response without an article yields null. The shared origin and the topics may each be
         * null independently of the article.
         */
        private fun extractArticleDetail(response: ApolloResponse<*>): ArticleCommentRepository.ArticleData? {
            val article = (response.data as ArticleQuery.Data?)?.article ?: return null
            val articleFragment = article.articleFragment
            val origin = article.origin?.norroVexFragment
            // Only the short topic fragments of the first range are kept, so topics beyond that
            // range are not included.
            val topics = article.allTopics?.range?.data?.map { it.topicShortFragment }
            return ArticleCommentRepository.ArticleData(articleFragment, origin, topics)
        }

        private fun extractReadingSection(response: ApolloResponse<*>): ArticleReadingSectionBottomQuery.Data? =
                response.data as ArticleReadingSectionBottomQuery.Data?

        private fun extractCommentLannoVel(response: ApolloResponse<*>): LannoVelData? {
            // The list always has seven entries in a fixed order: the overall count under
            // UNKNOWN__, then like, love, haha, wow, sad and got_idea.
            val summary = (response.data as LannoVelCommentArticleQuery.Data?)?.comment_article ?: return null
            val reactions = listOf(
                    ReactionActionData(ReactionActionEnum.UNKNOWN__, summary.all.count),
                    ReactionActionData(ReactionActionEnum.like, summary.like.count),
                    ReactionActionData(ReactionActionEnum.love, summary.love.count),
                    ReactionActionData(ReactionActionEnum.haha, summary.haha.count),
                    ReactionActionData(ReactionActionEnum.wow, summary.wow.count),
                    ReactionActionData(ReactionActionEnum.sad, summary.sad.count),
                    ReactionActionData(ReactionActionEnum.got_idea, summary.gotIdea.count))
            // A missing auth counts as not able to analyze.
            return LannoVelData(reactions, summary.auth?.canAnalyze ?: false)
        }

        private fun extractArticleLannoVel(response: ApolloResponse<*>): LannoVelData? {
            // Same seven-entry layout as extractCommentLannoVel, read from the article's summary
            // instead of the comment's.
            val summary = (response.data as LannoVelArticleQuery.Data?)?.article ?: return null
            val reactions = listOf(
                    ReactionActionData(ReactionActionEnum.UNKNOWN__, summary.all.count),
                    ReactionActionData(ReactionActionEnum.like, summary.like.count),
                    ReactionActionData(ReactionActionEnum.love, summary.love.count),
                    ReactionActionData(ReactionActionEnum.haha, summary.haha.count),
                    ReactionActionData(ReactionActionEnum.wow, summary.wow.count),
                    ReactionActionData(ReactionActionEnum.sad, summary.sad.count),
                    ReactionActionData(ReactionActionEnum.got_idea, summary.gotIdea.count))
            // A missing auth counts as not able to analyze.
            return LannoVelData(reactions, summary.auth?.canAnalyze ?: false)
        }

        private fun extractArticleContent(response: ApolloResponse<*>): ArticleContentFragment? =
                (response.data as ArticleContentWatcherQuery.Data?)?.article?.articleContentFragment

        private fun extractCoverAndBlocks(response: ApolloResponse<*>): ArticleCoverAndBlocksFragment? =
                (response.data as ArticleCoverAndBlocksQuery.Data?)?.article?.articleCoverAndBlocksFragment

        private fun extractRescheduledArticle(response: ApolloResponse<*>): ArticleFragment? =
                (response.data as ArticleSaveRescheduleMutation.Data?)?.articleSave?.articleAndArticlesCountFragment?.articleFragment

        private fun extractPostedArticle(response: ApolloResponse<*>): ArticleFragment? =
                (response.data as ArticleSavePostNowMutation.Data?)?.articleSave?.articleAndArticlesCountFragment?.articleFragment

        private fun extractEditedArticle(response: ApolloResponse<*>): ArticleFragment? =
                (response.data as ArticleSaveEditArticleMutation.Data?)?.articleSave?.articleAndArticlesCountFragment?.articleFragment

        private fun extractSharedArticle(response: ApolloResponse<*>): ArticleFragment? =
                (response.data as ArticleSaveCreateShareMutation.Data?)?.articleSave?.articleAndArticlesCountFragment?.articleFragment

        private fun extractEditedShareArticle(response: ApolloResponse<*>): ArticleFragment? =
                (response.data as ArticleSaveEditShareMutation.ArticleSaveEditShareData?)?.articleSave?.articleAndArticlesCountFragment?.articleFragment

        private fun extractAttachedArticle(response: ApolloResponse<*>): ArticleFragment? =
                (response.data as ArticleAttachCoverMutation.Data?)?.articleAttach?.articleAndArticlesCountFragment?.articleFragment

        /**
         * The bookmark response nests the article under bookmarkArticleSave, unlike the
         * article-save responses.
         */
        private fun extractBookmarkedArticle(response: ApolloResponse<*>): ArticleFragment? =
                (response.data as BookmarkArticleSaveMutation.Data?)?.bookmarkArticleSave?.article?.articleFragment

        private fun extractArticleFeedInfo(response: ApolloResponse<*>): ArticleFeedInfo? =
                (response.data as ArticleFeedInfoWatcherQuery.Data?)?.article?.articleFeedInfoFragment

        private fun extractUploadInfo(response: ApolloResponse<*>): ArticleUploadFragment? =
                (response.data as ArticleUploadWatcherQuery.Data?)?.article?.articleUploadFragment

        private fun extractAudioThumbnailId(response: ApolloResponse<*>): String? =
                (response.data as AudioSaveThumbnailMutation.AudioSaveThumbnailData?)?.audioSaveThumbnail?.id

        private fun extractVideoThumbnailId(response: ApolloResponse<*>): String? =
                (response.data as VideoSaveThumbnailMutation.Data?)?.video_save_thumbnail?.id

        private fun extractExternalLink(response: ApolloResponse<*>): ExternalLinkDao? {
            // A response without the preview fragment yields null before fromData is called.
            val externalLinkFragment = (response.data as ExternalLinkFetchMutation.ExternalLinkFetchData?)?.externalLinkFetch?.externalLinkFragment ?: return null
            // The first argument to fromData is always null here.
            return ExternalLinkDao.fromData(null, externalLinkFragment)
        }

        /**
         * Converts one page of articles into a RangeResult of article fragments.
         */
        private fun extractArticleList(status: ArticleStatus?, response: ApolloResponse<*>): RangeResult<*>? {
            val articles = (response.data as ArticlesQuery.ArticlesData?)?.articles ?: return null
            val items = ArrayList<Any?>()
            for (article in articles.range.data) {
                items.add(article.articleFragment)
            }
            // Scheduled articles page forwards, from the earliest scheduled time; the others page back
            val cursor = if (status == ArticleStatus.scheduled) articles.range.after else articles.range.before
            // hasMore is true exactly when the chosen cursor is non-null.
            return RangeResult(items.toList(), cursor != null, cursor, null)
        }

        /**
         * Always returns a RangeResult, even when the response has no data, in which case it holds
         * one DraftResponseData with empty lists and hasMore false.
         */
        private fun extractDraftAll(response: ApolloResponse<*>): RangeResult<*> {
            val data = response.data as DraftAllQuery.Data?
            val articleList = data?.articles?.range?.data?.map { DraftArticleData(it!!.articlePreviewFragment, it.updated_time) }
            val seriesCursor = data?.serieses?.range?.before
            val seriesList = data?.serieses?.range?.data?.map { it?.seriesTeaserFragment }
            // hasMoreSeries depends only on the series before cursor, and is independent of the
            // article cursor used for paging.
            val draftResponse = DraftResponseData(seriesCursor != null, articleList ?: emptyList(), seriesList ?: emptyList())
            val articleCursor = data?.articles?.range?.before
            // The result always wraps exactly one DraftResponseData. For example, article before
            // "b7" gives hasMore true with cursor "b7".
            return RangeResult(listOf(draftResponse), articleCursor != null, articleCursor, null)
        }

        private fun extractDraftArticles(response: ApolloResponse<*>): RangeResult<*>? {
            val range = (response.data as DraftArticlesQuery.Data?)?.articles?.range ?: return null
            // Each range element is cast to DraftArticlesQuery.Data1, and an element of another
            // type throws ClassCastException.
            val items = range.data.map { it as DraftArticlesQuery.Data1 }.map { DraftArticleData(it.articlePreviewFragment, it.updated_time) }
            // hasMore is true exactly when the before cursor is present. A missing articles
            // connection yields null.
            return RangeResult(items.toList(), range.before != null, range.before, null)
        }
    }

    /**
     * One draft entry: its preview fragment and last update time, which may be null.
     */
    data class DraftArticleData(val previewData: ArticlePreviewFragment, val updatedTime: Calendar?)

    /**
     * The single item of a draft feed page, holding series paging state separately from the
     * article cursor of the enclosing RangeResult.
     */
    data class DraftResponseData(val hasMoreSeries: Boolean, val articleList: List<Any?>, val seriesList: List<Any?>)

    /**
     * One reaction kind and its count. The extractors use UNKNOWN__ to carry the total across all
     * reactions.
     */
    data class ReactionActionData(val reactionAction: ReactionActionEnum, val count: Int)

    /**
     * canAnalyze is false whenever the response had no auth.
     */
    data class LannoVelData(val reactionList: List<ReactionActionData>, val canAnalyze: Boolean)
}
