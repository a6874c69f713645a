/*
 * Declares article and comment operations as an interface whose calls return RxJava Single,
 * Observable or Completable values; awaitComments is the one suspend call and returns a
 * GraphqlClient.Result. Payloads are generated GraphQL fragments and query data. The nested data
 * classes bundle those fragments, or authorization data, into one value. Callers subscribe to the
 * Rx results or await the suspend call; the interface itself holds no state.
 */
package com.meltatra.longtunman.manager.data

import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView

import apollo.cache.CachePolicy

import app.feed12.ArticleCommentsFragment
import app.feed12.ArticleFragment
import app.feed12.NorroVexFragment2
import app.feed12.ArticleCoverAndBlocksFragment
import app.feed12.ArticleFeedInfo
import app.feed12.ArticleUploadFragment
import app.feed12.CommentArticleSaveFragment
import app.graphql3.ArticleReadingSectionBottomQuery
import app.paging.RangeResult
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import app.graphql4.GraphqlClient
import app.solralio.QueryErrorWatcher
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.BookmarkInput
import app.schema.FeedbackArticleReason
import app.schema.ReactionActionEnum

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.Calendar

interface ArticleCommentRepository {

    fun loadArticleComments(articleId: String): Single<ExternalLinkDao>


    fun clearArticleComments(articleId: String): Observable<ArticleFeedInfo>

    /**
     * Suspends instead of returning an Rx type, and wraps the ExternalLinkDao in
     * GraphqlClient.Result, so callers match on Success and Failure as ArticleUploadCoroutine
     * does.
     */
    suspend fun awaitComments(articleId: String): GraphqlClient.Result<ExternalLinkDao>

    fun updateComment(articleId: String, notifyVariant: ReactionActionEnum): Completable


    fun createComment(articleId: String, variant: String, mapperMuted: AuthorType, isQuoted2: ReactionActionEnum):
            Single<String>


    fun deleteComment(field: String?, commentId: String): Observable<ArticleCoverAndBlocksFragment>


    fun likeComment(articleId: String, commentMode: String?): Single<ArticleReadingSectionBottomQuery.Data>


    fun unlikeComment(articleId: String): Observable<ArticleUploadFragment>



    /**
     * Only text and vm must be non-null; the caller chooses the CachePolicy passed as status.
     */
    fun postReply(articleId: String?,
                  authorType: AuthorType?,
                  text: String,
                  vm: Boolean,
                  status: CachePolicy): Observable<ArticleData>



    fun findCommentById(commentId: String?, articleId: String): Observable<n4.e_2<*>>



    fun reportComment(articleId: String, comments: String, authorType: AuthorType): Single<String>




    /**
     * Pins the article on its author page, or unpins it when pin is false.
     */
    fun pinArticle(articleId: String, articleAuthorId: String, pin: Boolean): Completable




    fun addComment(
            vote: String,
            t: String?,
            articleDraft: String?,
            categoryId: String,
            image: String?,
            type: ArticleCommentBarCacheView.CommentMode,
            dataSingles: String,
            authorType: AuthorType): Single<CommentArticleSaveFragment>




    fun getComments(objVote: String, objType: String?, header: AuthorType?, article: String?, items: String?,
                           urls: String?, activePlaylistLiveData: Int, articleStatus: String?, adapterHasClaimedPlace: String?): Single<ArticleCommentsData>



    fun loadCommentBar(bookmarkInput: BookmarkInput): Single<ArticleFragment>




    /**
     * Despite its name, authorType is a FeedbackArticleReason here, not an AuthorType.
     */
    fun updateCommentVisibility(articleId: String,
                                authorType: FeedbackArticleReason): Completable




    /**
     * The parameter named articleType takes an ArticleStatus and articleStatus takes an
     * ArticleType, so match arguments by type, not by name.
     */
    fun scheduleComment(
            categoryId: String?,
            articleId: String?,
            t: String?,
            articleDraft: String?,
            articleType: ArticleStatus?,
            articleStatus: ArticleType?,
            s2: Calendar?,
            type: Int): Single<RangeResult<*>>




    fun createDraftComment(articleId: String, comments: String, authorType: AuthorType): Single<ArticleFragment?>



    /**
     * Wraps one non-null comments fragment; getComments returns it.
     */
    data class ArticleCommentsData(val articleCommentsFragment: ArticleCommentsFragment)


    /**
     * Returned by postReply; any of the three parts may be null.
     */
    data class ArticleData(val articleFragment: ArticleFragment?,
                           val norroVexFragment: NorroVexFragment2?,
                           val topicSelectedList: List<Any>?)


    /**
     * Its nullable authorization data is handed to mutateAwait by ArticleUploadCoroutine.
     */
    data class AuthorizationDataSingle(val authorizationData: GraphqlClient.AuthorizationData?)
}
