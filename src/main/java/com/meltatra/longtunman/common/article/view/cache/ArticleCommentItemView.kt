/*
 * Shows one article comment in a list row through an inner comment view, and passes that view's
 * callbacks on to an article-level listener, adding the article id where the listener needs it. A
 * watcher is created with the row and attached at construction, and every window-visibility change
 * is reported to it. While watching, it subscribes to a GraphQL query for the shown comment. On
 * each result it builds fresh comment data, swaps it into the current Data object in place, and
 * invokes the update callback it was given. Callbacks that need the article id are dropped while
 * data is null.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ArticleCommentBinding
import app.callback.StringCallback
import com.apollographql.apollo3.api.Optional
import com.branotix.core.authentication.AccountSource
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.feature.comment.view.CommentView
import dao.DaoDataHolder
import app.graphql4.GraphqlClient
import app.injection2.application
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.comment.mapper.toCommentView
import app.graphql3.CommentArticleWatcherQuery
import app.schema.ReactionActionEnum as ReactionType
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher

class ArticleCommentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticleCommentItemView.Data, ArticleCommentItemView.ArticleCommentListener>, CommentView.CommentListener, DataView {

    /**
     * The comment data is a mutable constructor property, so a replacement also changes this
     * instance's equals, hashCode and copy results, and every holder of the same Data object sees
     * the new comment.
     */
    data class Data(val articleId: String, private var _commentViewData: CommentView.CommentData, override val statTarget: String) : ViewData {
        val commentViewData: CommentView.CommentData
            get() = _commentViewData

        /**
         * Only the comment data is taken from newData; this instance keeps its own articleId and
         * statTarget.
         */
        fun replaceCommentViewData(newData: Data) {
            _commentViewData = newData.commentViewData
        }
    }

    interface ArticleCommentListener : ExpandableTextView.ExpandableTextListener {
        fun onCommentReplyRequested(commentId: String, authorId: String?, commentAuthorName: String)
        fun onCommentPhotoOpened(articleId: String, photo: PhotoInfo, view: View)
        fun onCommentAuthorOpened(articleId: String, authorId: String, authorType: AuthorType)
        fun onCommentReactionChanged(articleId: String, authorId: String?, identityType: AuthorType?, commentId: String, reaction: ReactionType)
        fun onDaoIdTapped(articleId: String, daoId: String)
        fun onCommentBlockTapped(articleId: String, blockId: String)
        fun onCommentSelected(commentId: String)
    }

    override var listener: ArticleCommentListener? = null
    override var daoId: String = ""

    val binding = ArticleCommentBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override val urlInteractor: StringCallback? = null

    /**
     * Each row gets its own watcher instance, so subscriptions are not shared between rows.
     */
    override var brareNix: DataWatcher? = ArticleCommentUpdater()


    /**
     * The watcher is attached only here; assigning a different brareNix later does not attach it
     * through this block.
     */
    init {
        brareNix?.let { attachWatcher(it) }
    }

    /**
     * Only the comment data is bound; articleId and statTarget are not used for drawing.
     */
    override fun updateData(id: String, data: Data) {
        binding.vComment.bindData(id, data.commentViewData)
    }

    override fun setupViewListener(listener: ArticleCommentListener) {
        super.setupViewListener(listener)
        // The inner comment view reports to this row, so its events reach the overrides below
        // before going to the outer listener.
        binding.vComment.setupViewListener(this)
    }

    override fun onViewRecycled() {
        binding.vComment.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // If a watcher is set, each visibility value is passed to it together with this view.
        brareNix?.attachView(this, visibility)
    }

    override fun onReply(commentId: String, authorId: String?, commentAuthorName: String) {
        listener?.onCommentReplyRequested(commentId, authorId, commentAuthorName)
    }

    /**
     * The article id comes from data, so while data is null the reaction change is dropped without
     * reaching the listener.
     */
    override fun onReactionChanged(authorId: String?, identityType: AuthorType?, commentId: String, reaction: ReactionType) {
        data?.let { data ->
            listener?.onCommentReactionChanged(data.articleId, authorId, identityType, commentId, reaction)
        }
    }

    override fun onPhotoClicked(commentFullScreenPhoto: PhotoInfo, view: View) {
        data?.let { data ->
            listener?.onCommentPhotoOpened(data.articleId, commentFullScreenPhoto, view)
        }
    }

    override fun onProfileClicked(authorId: String, authorType: AuthorType) {
        data?.let { data ->
            listener?.onCommentAuthorOpened(data.articleId, authorId, authorType)
        }
    }

    /**
     * The daoId parameter shadows the field, so the clicked id is forwarded, not this row's own
     * daoId.
     */
    override fun onCommentClicked(daoId: String) {
        data?.let { data ->
            listener?.onDaoIdTapped(data.articleId, daoId)
        }
    }

    override fun onBlockClicked(blockId: String) {
        data?.let { data ->
            listener?.onCommentBlockTapped(data.articleId, blockId)
        }
    }

    /**
     * No article id is needed here, so this is forwarded even when data is null.
     */
    override fun onLikeDetailClicked(commentId: String) {
        listener?.onCommentSelected(commentId)
    }

    override fun openUrl(url: String) {
        listener?.openUrl(url)
    }


    class ArticleCommentUpdater() : DataWatcher() {
        /**
         * Returns true when newData is not a Data; otherwise it compares comment ids, e.g. old id
         * c1 and new id c2 give true, and a null or non-Data oldData also gives true.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // Only a change of the shown comment counts as new data.
            return (newData as? Data)?.let { data ->
                data.commentViewData.comment.id != (oldData as? Data)?.commentViewData?.comment?.id
            } ?: true
        }

        /**
         * Returns null, so no subscription, when viewData is not a Data.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            return (viewData as? Data)?.let { data ->
                val authData = if (data.commentViewData.currentIdentityType == AuthorType.PAGE) {
                    // A PAGE identity requires a non-null currentIdentityId, otherwise the !!
                    // throws.
                    GraphqlClient.AuthorizationData(data.commentViewData.currentIdentityId!!, GraphqlClient.AuthType.PAGE)
                } else {
                    null
                }
                // An account is built only when both identity id and type are present, otherwise
                // null is passed; the first returned element goes to asPage and the second to
                // asUser, and a null element leaves that argument absent.
                val (token, xToken) = application.currentUserProvider.loadAccount(data.commentViewData.currentIdentityId?.let { id -> data.commentViewData.currentIdentityType?.let { type -> AccountSource.Account(id, type) } })
                val query = CommentArticleWatcherQuery(
                    commentId = data.commentViewData.comment.id,
                    asUser = Optional.presentIfNotNull(xToken),
                    asPage = Optional.presentIfNotNull(token),
                    sizeProfilePhotoS = application.photoSizeUtil.badgeSize,
                    sizeProfilePhotoM = application.photoSizeUtil.posterSize,
                    sizeCommentPhotoM = application.photoSizeUtil.thumbnailSize,
                )

                // No observeOn is applied, so the replacement and updateCallback run on the thread
                // the query emits on; a null response, data or fragment skips the update, and
                // errors are swallowed.
                application.graphqlClient.observeQuery(query, authData)
                    .subscribeOn(Schedulers.io()).subscribe({
                        (it?.data as CommentArticleWatcherQuery.Data?)?.commentArticle?.commentArticleFragment?.also { fragment ->
                            val newData = fragment.toCommentView(
                                currentIdentityId = data.commentViewData.currentIdentityId,
                                currentIdentityType = data.commentViewData.currentIdentityType,
                                cachedExpandableData = data.commentViewData.comment.contentData,
                                replyTextMax = data.commentViewData.comment.contentData.maxLine,
                                replyPrePopulate = data.commentViewData.comment.block,
                                shouldIncludeAuth = data.commentViewData.comment.commentEngagement != null,
                            )
                            // The copy only carries newData; the original Data object is changed
                            // in place, so it keeps its articleId.
                            data.replaceCommentViewData(data.copy(_commentViewData = newData))
                            // Called after the replacement, so the callback sees the new comment
                            // data.
                            updateCallback()
                        }
                    }, { ex ->
                        // Ignore
                    })
            }
        }
    }
}
