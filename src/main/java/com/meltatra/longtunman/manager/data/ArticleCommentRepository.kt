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

import fi0.a_2
import fi0.j_2
import fi0.p_2

import java.util.Calendar

/**
 * Comment, article and scheduling operations keyed by article id. Most return a handle rather than
 * suspending.
 */
interface ArticleCommentRepository {

    fun loadArticleComments(articleId: String): p_2<ExternalLinkDao>


    fun clearArticleComments(articleId: String): j_2<ArticleFeedInfo>

    /**
     * This is the only suspending call. Its result is untyped, so callers must cast it.
     */
    suspend fun awaitComments(articleId: String): GraphqlClient.Result<ExternalLinkDao>

    fun updateComment(articleId: String, notifyVariant: ReactionActionEnum): a_2


    fun createComment(articleId: String, variant: String, mapperMuted: AuthorType, isQuoted2: ReactionActionEnum):
            p_2<String>


    fun deleteComment(field: String?, commentId: String): j_2<ArticleCoverAndBlocksFragment>


    fun likeComment(articleId: String, commentMode: String?): p_2<ArticleReadingSectionBottomQuery.Data>


    fun unlikeComment(articleId: String): j_2<ArticleUploadFragment>



    fun postReply(articleId: String?,
                  authorType: AuthorType?,
                  text: String,
                  vm: Boolean,
                  status: CachePolicy): j_2<ArticleData>



    fun findCommentById(commentId: String?, articleId: String): j_2<n4.e_2<*>>



    fun reportComment(articleId: String, comments: String, authorType: AuthorType): p_2<String>




    /**
     * Pins the article on its author page, or unpins it when pin is false.
     */
    fun pinArticle(articleId: String, articleAuthorId: String, pin: Boolean): a_2




    fun addComment(
            vote: String,
            t: String?,
            articleDraft: String?,
            categoryId: String,
            image: String?,
            type: ArticleCommentBarCacheView.CommentMode,
            dataSingles: String,
            authorType: AuthorType): p_2<CommentArticleSaveFragment>




    fun getComments(objVote: String, objType: String?, header: AuthorType?, article: String?, items: String?,
                           urls: String?, activePlaylistLiveData: Int, articleStatus: String?, adapterHasClaimedPlace: String?): p_2<ArticleCommentsData>



    fun loadCommentBar(bookmarkInput: BookmarkInput): p_2<ArticleFragment>




    fun updateCommentVisibility(articleId: String,
                                authorType: FeedbackArticleReason): a_2




    /**
     * The Calendar may be null. Note that articleType takes ArticleStatus and articleStatus takes
     * ArticleType.
     */
    fun scheduleComment(
            categoryId: String?,
            articleId: String?,
            t: String?,
            articleDraft: String?,
            articleType: ArticleStatus?,
            articleStatus: ArticleType?,
            s2: Calendar?,
            type: Int): p_2<RangeResult<*>>




    fun createDraftComment(articleId: String, comments: String, authorType: AuthorType): p_2<ArticleFragment?>



    data class ArticleCommentsData(val articleCommentsFragment: ArticleCommentsFragment)


    data class ArticleData(val articleFragment: ArticleFragment?,
                           val norroVexFragment: NorroVexFragment2?,
                           val topicSelectedList: List<Any>?)


    /**
     * This carries authorization, possibly null, as one value. ArticleUploadCoroutine passes
     * authorizationData to the cover-attach mutation.
     */
    data class AuthorizationDataSingle(val authorizationData: GraphqlClient.AuthorizationData?)
}
