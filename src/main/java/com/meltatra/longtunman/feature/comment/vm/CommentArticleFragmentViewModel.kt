/*
 * Fills in the article-specific side of the comment screen on top of CommentFragmentViewModel. It
 * covers fetching the article and loading, posting and editing comments, replies and threads, and
 * it builds tracking events and block references. initializeArticle has to run first, because it
 * sets articleId, which every query, the lazily built comment source and the ad request read.
 * fetchArticle stores the loaded article, which the commentable, locked and featured checks,
 * tracking and block lookups read, and resetState clears it. Network results pass through the
 * mapper objects into the base class's response types, and most loads switch to the Android main
 * thread before mapping.
 */
package com.meltatra.longtunman.feature.comment.vm

import app.comment.adapter.CommentAdapter
import app.analytics.ExternalAnalyticsUtil
import app.graphql4.GraphqlClient as BditApolloClient
import app.AppComponents
import articleutil.articleContent
import articleutil.blocksOf
import articleutil.isFeaturedArticle
import articleutil.isLocked
import blockitem.BlockParagraphItem
import blockitem.BlockQuoteItem
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleCommentView
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView.CommentLoadType
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexParagraphView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.article.view.cache.content.BlockParagraphView
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.feed.view.ad.BannerAdData
import com.meltatra.longtunman.feature.comment.view.CommentView
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.ArticleInfo
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentOn
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadCommentResponseData
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadMoreSubCommentData
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.BditArticleManager
import fetch.FetchPolicy
import app.feed5.NormeBex
import app.feed12.ArticleFragment
import fragment.DividerBlock
import fragment.EmbedBlock
import fragment.ImageBlock
import fragment.ListBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import fragment.QuoteBlock
import fragment.VideoBlock
import fragmentutil.toAuthor
import fragmentutil.toTopic
import graphql.ArticleCommentQuery
import graphql.CommentRepliesQuery
import graphql.CommentThreadQuery
import graphql.EditCommentMutation
import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.feed.dao.SyteVanItemContent as ListItem
import listitem.CommentFeedItem
import photo.PhotoSizeUtil
import context.ContextProvider
import app.stat2.SinkManager
import source.ArticleCommentSource
import source.CommentSource
import text.BlockTextFormatter
import text.CopyableText
import textstyle.TextStyle
import tracking.CommentTracker
import type.AdPosition

class CommentArticleFragmentViewModel(
    private val bditArticleManager: BditArticleManager,
    currentUserProvider: CurrentUserProvider,
    bditApolloClient: BditApolloClient, photoSizeUtil: PhotoSizeUtil, photosUploader: PhotosUploader,
    contextProvider: ContextProvider, sinkManager: SinkManager, externalAnalyticsUtil: ExternalAnalyticsUtil
) : CommentFragmentViewModel(
    currentUserProvider, bditApolloClient, photoSizeUtil, photosUploader, contextProvider, sinkManager,
    externalAnalyticsUtil
) {
    /**
     * Reading this before initializeArticle has run throws UninitializedPropertyAccessException,
     * so every load and the comment source depend on that call coming first.
     */
    lateinit var articleId: String
        private set
    /**
     * Stays null until fetchArticle succeeds and is set back to null by resetState. While it is
     * null, the commentable, locked and featured checks return false and block lookups find
     * nothing.
     */
    private var article: ArticleFragment? = null
    /**
     * Built on first access from the articleId set at that moment. A later initializeArticle with
     * a different id does not rebuild it.
     */
    private val articleCommentSource: CommentSource by lazy { ArticleCommentSource(articleId) }
    /**
     * Wraps the quote block's text as a quote view with a left border and no highlight or
     * translation. The same text goes in both as styled content and as a plain string.
     */
    private fun buildBlockQuote(blockId: String, block: QuoteBlock): NormeBexQuoteView.Data {
        val text = blockText(block)
        return NormeBexQuoteView.Data(
            null,
            NormeBexQuoteView.Data.ArticleRef(articleId),
            NormeBexQuoteView.Data.Quote(
                blockId,
                caption = block.content.caption,
                showLeftBorder = true,
                blockContent = SpannableTextView.Data(text, TextStyle.NONE, null, statTarget = "::NoStatTarget::"),
                plainText = text.toString(),
                highlightedText = null,
                translatedText = null
            ),
            null,
            "::NoStatTarget::",
            null,
            0
        )
    }
    // Blocks that carry no text are shown with the "block deleted" placeholder.
    private fun blockText(block: NormeBex?): CharSequence {
        // The when has no else, so a new NormeBex subtype will not compile until it is handled
        // here. List items are joined by newline, so ["a", "b"] becomes "a\nb".
        return when (block) {
            is ListBlock -> block.content.items.joinToString("\n")
            is ParagraphBlock -> block.content.text
            is QuoteBlock -> block.content.text
            is ImageBlock, is EmbedBlock, is DividerBlock, is VideoBlock, null -> {
                contextProvider.context.getString(R.string.article__block_deleted)
            }
        }
    }
    /**
     * The block's text is used three ways: as the plain paragraph string, as styled content, and
     * as the copyable text. A null or non-text block therefore shows the deleted-block placeholder
     * in all three.
     */
    private fun buildParagraph(
        blockId: String, block: NormeBex?
    ): NormeBexParagraphView.Data {
        val text = blockText(block)
        return NormeBexParagraphView.Data(
            NormeBexParagraphView.Data.Feed("MOCK_FEED_ID"),
            NormeBexParagraphView.Data.ArticleRef(articleId),
            BlockParagraphView.Data(
                blockId,
                text.toString(),
                SpannableTextView.Data(
                    text, TextStyle.NONE, CopyableText.Data(text.toString()), statTarget = "::NoStatTarget::"
                ),
                null,
                null,
                "::NoStatTarget::"
            ),
            null,
            true,
            "::NoStatTarget::",
            null,
            0
        )
    }
    // Adds the block that is being commented on as a header item of the list.
    private fun addBlockCommentItem() {
        // Does nothing when the base class has no reply target, which is the case when the screen
        // is not commenting on a block.
        val replyTargetId = replyTarget ?: return
        // Ends as null when the article is not loaded, has no content or blocks, or has no block
        // with the target id. The null case falls through to the placeholder paragraph below.
        val replyTo = article?.let { article ->
            articleContent(article)?.let { content ->
                blocksOf(content)?.blocks?.edges?.find { edge -> edge.block.id == replyTarget }?.block
            }
        }
        // Only list blocks carry a listing style and only quote blocks use the quote view type.
        // Every other case, including a missing block, becomes a plain paragraph item.
        val listItem = when (replyTo) {
            is ListBlock -> CommentFeedItem(
                "BLOCK",
                CommentAdapter.ViewType.BLOCK,
                BlockParagraphItem.Data(
                    buildParagraph(replyTargetId, replyTo),
                    BlockParagraphItem.Data.Listing(replyTo.content.style),
                    "::NoStatTarget::"
                )
            )
            is QuoteBlock -> CommentFeedItem(
                "BLOCK_QUOTE",
                CommentAdapter.ViewType.BLOCK_QUOTE,
                BlockQuoteItem.Data(
                    buildBlockQuote(replyTargetId, replyTo),
                    "::NoStatTarget::"
                )
            )
            is ImageBlock, is EmbedBlock, is DividerBlock, is VideoBlock, null -> CommentFeedItem(
                "BLOCK", CommentAdapter.ViewType.BLOCK,
                BlockParagraphItem.Data(
                    buildParagraph(replyTargetId, replyTo), BlockParagraphItem.Data.Listing(null),
                    "::NoStatTarget::"
                )
            )
            is ParagraphBlock -> CommentFeedItem(
                "BLOCK", CommentAdapter.ViewType.BLOCK,
                BlockParagraphItem.Data(
                    buildParagraph(replyTargetId, replyTo), BlockParagraphItem.Data.Listing(null),
                    "::NoStatTarget::"
                )
            )
        }
        // The header is appended at the end of the base class's items list, so its position
        // depends on what the list already holds when fetchArticle maps its result.
        items.add(listItem)
    }
    /**
     * forceRefetch true goes to the network only; false lets a cached article answer first. No
     * scheduler is set here, so the side effects inside map run on whatever thread the manager's
     * observable emits on.
     */
    override fun fetchArticle(forceRefetch: Boolean): Single<ArticleInfo> {
        return Single.fromObservable(
            bditArticleManager.getArticle(
                commentSource,
                commentAuthorType,
                articleId,
                false,
                when (forceRefetch) {
                    true -> FetchPolicy.NetworkOnly
                    false -> FetchPolicy.CacheFirst
                }
            )
        ).map { articleResult ->
            val article = articleResult.article ?: throw ArticleNotFound("Article not found")
            // The article has to be stored before addBlockCommentItem runs, because that method
            // reads it to find the target block.
            this.article = article
            addBlockCommentItem()
            // When the article has a topic, ArticleInfo carries its topic and subtopic. Without
            // one, both are null and only the article type is kept.
            article.topic?.fragment?.let { topic ->
                ArticleInfo(
                    toTopic(topic.info.fragment).topic,
                    toTopic(topic.info.fragment).subTopic,
                    articleContent(article).articleType
                )
            }
                ?: ArticleInfo(
                    null,
                    null,
                    articleContent(article).articleType
                )
        }
    }
    /**
     * Returns false both before the article is loaded and when its settings or commentable flag
     * are missing.
     */
    fun isCommentable(): Boolean {
        return article?.settings?.commentable ?: false
    }
    fun initializeArticle(
        articleId: String,
        commentAuthorId: String?,
        blockId: String?,
        commentAuthorType: AuthorType?,
        isBlockLoaded: Boolean,
        highlightedCommentId: String?,
        reportEntrance: String?,
        commentOn: CommentOn,
        isSelectedCommentFromArchived: Boolean
    ) {
        // The base state is set up before articleId, so nothing in super.initialize can see this
        // class's id.
        super.initialize(
            commentAuthorId, blockId, commentAuthorType, isBlockLoaded, highlightedCommentId, reportEntrance,
            commentOn, isSelectedCommentFromArchived
        )
        this.articleId = articleId
    }
    override fun createBannerAdItem(id: String): CommentFeedItem {
        // A banner ad that is already held is reused as is. Otherwise a lazy placement request is
        // built from the item id and articleId for the in-comment position, with feed padding on
        // two sides and spacing on the other two.
        val adData = bannerAd ?: BannerAdData.Lazy(
            lazyAdData = BannerAdData.Request.Placement(
                id,
                "COMMENT_MONETIZED_SECTION_ID",
                articleId,
                AdPosition.in_comment
            ),
            style = BannerAdData.Padding(
                R.dimen.feed_item_padding,
                R.dimen.feed_item_padding,
                R.dimen.default_spacing_6,
                R.dimen.default_spacing_6
            )
        )
        return CommentFeedItem(
            id, CommentAdapter.ViewType.BANNER_ADS,
            adData
        )
    }
    override fun loadCommentReplies(
        commentId: String,
        limit: Int
    ): Single<LoadCommentResponseData?> {
        // Page authorization is sent only when commenting as a page. In that case commentSource
        // must be non-null, or the !! throws.
        val authorization = if (commentAuthorType == AuthorType.PAGE) {
            BditApolloClient.Authorization(commentSource!!, BditApolloClient.AuthorizationType.PAGE)
        } else {
            null
        }
        // An identity is passed only when both the source and the author type are set; otherwise
        // getTokens receives null.
        val (accessToken, idToken) = authProvider.getTokens(
            commentSource?.let { sourceId ->
                commentAuthorType?.let { authorType ->
                    CurrentUserProvider.Identity(sourceId, authorType)
                }
            }
        )

        // ArticleCommentsMapper yields null when the response has no article node, so subscribers
        // must handle an empty result.
        return Single.fromObservable(
            apolloClient.query(
                ArticleCommentQuery(
                    Optional.presentIfNotNull(commentId),
                    Optional.presentIfNotNull(articleId),
                    Optional.presentIfNotNull(limit),
                    Optional.presentIfNotNull(idToken),
                    Optional.presentIfNotNull(accessToken),
                    featureFlags.avatarSize(),
                    featureFlags.photoSize(),
                    featureFlags.coverSize()
                ),
                authorization
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map(ArticleCommentsMapper)
    }
    override fun loadBlockComments(
        blockId: String?, commentId: String?, commentLoadType: CommentLoadType, limit: Int
    ): Single<LoadCommentResponseData> {
        // No authorization object is built here; the source and author type go to the manager
        // together with the tokens.
        val (accessToken, idToken) = authProvider.getTokens(
            commentSource?.let { sourceId ->
                commentAuthorType?.let { authorType ->
                    CurrentUserProvider.Identity(sourceId, authorType)
                }
            }
        )
        // BEFORE sends the comment id as the before cursor, and every other load type sends it as
        // the after cursor. For example, loading after "c5" queries with before null and after
        // "c5".
        val (before, after) = if (commentLoadType == CommentLoadType.BEFORE) {
            commentId to null
        } else {
            null to commentId
        }
        // The work runs on the io scheduler and the result arrives on the main thread.
        // BlockCommentsMapper always returns a value, so this Single does not emit null.
        return bditArticleManager.getBlockComments(
            articleId,
            commentSource,
            commentAuthorType,
            blockId, before, after, limit, idToken,
            accessToken
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(BlockCommentsMapper)
    }
    override fun ListItem.toCommentView(): CommentView.Data? {
        // Returns null for any item whose data is not an article comment view, such as headers or
        // ads.
        return (data as? ArticleCommentView.Data)?.commentData
    }
    override fun resetState() {
        // The article is cleared before the base reset, so the article checks report false from
        // then on.
        article = null
        super.resetState()
    }
    /**
     * The cursor split matches loadBlockComments. No observeOn is applied, so the mapped result
     * arrives on the query's own thread.
     */
    override fun loadChildComments(
        parentId: String,
        commentId: String?,
        commentLoadType: CommentLoadType,
        currentMoreCount: Int?,
        limit: Int
    ): Single<LoadMoreSubCommentData?> {
        val authorization = if (commentAuthorType == AuthorType.PAGE) {
            BditApolloClient.Authorization(commentSource!!, BditApolloClient.AuthorizationType.PAGE)
        } else {
            null
        }
        val (accessToken, idToken) = authProvider.getTokens(
            commentSource?.let { sourceId ->
                commentAuthorType?.let { authorType ->
                    CurrentUserProvider.Identity(sourceId, authorType)
                }
            }
        )
        val (before, after) = if (commentLoadType == CommentLoadType.BEFORE) {
            commentId to null
        } else {
            null to commentId
        }
        // The mapper is built per call with the load type, the current count and parentId, so it
        // can set the has-more flags for one direction only.
        return Single.fromObservable(
            apolloClient.query(
                CommentRepliesQuery(
                    parentId,
                    Optional.presentIfNotNull(after), Optional.presentIfNotNull(before),
                    Optional.presentIfNotNull(limit),
                    Optional.presentIfNotNull(idToken),
                    Optional.presentIfNotNull(accessToken),
                    featureFlags.avatarSize(),
                    featureFlags.photoSize(),
                    featureFlags.coverSize()
                ),
                authorization
            )
        )
            .map(CommentRepliesMapper(commentLoadType, currentMoreCount, parentId))
    }
    override fun postComment(
        content: String, parentId: String?, commentPhotoId: String?,
        commentMode: ArticleCommentBarCacheView.Mode, selectedIdentityId: String, selectedIdentityType: AuthorType
    ): Single<CommentDataResponse.CommentData> {
        // replyTarget is sent along with parentId, so a comment posted while a block is targeted
        // is tied to that block.
        return bditArticleManager.postComment(
            articleId,
            replyTarget,
            parentId,
            content,
            commentPhotoId,
            commentMode,
            selectedIdentityId,
            selectedIdentityType
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(CommentNodeMapper)
    }
    override fun editComment(
        newContent: String, commentId: String, commentPhotoId: String?,
        selectedIdentityId: String, selectedIdentityType: AuthorType
    ): Single<String?> {
        // Authorization and tokens come from the identity picked for the edit, not from
        // commentSource or commentAuthorType as in the load methods.
        val authorization = if (selectedIdentityType == AuthorType.PAGE) {
            BditApolloClient.Authorization(selectedIdentityId, BditApolloClient.AuthorizationType.PAGE)
        } else {
            null
        }
        val (accessToken, idToken) = authProvider.getTokens(
            CurrentUserProvider.Identity(selectedIdentityId, selectedIdentityType)
        )
        // Emits the saved comment's id, or null when the mutation returns no saved comment.
        return apolloClient.mutate(
            EditCommentMutation(
                commentId,
                Optional.presentIfNotNull(newContent),
                Optional.presentIfNotNull(commentPhotoId),
                Optional.presentIfNotNull(idToken), Optional.presentIfNotNull(accessToken),
                featureFlags.avatarSize(),
                featureFlags.photoSize(),
                featureFlags.thumbnailSize(),
                featureFlags.coverSize(),
                featureFlags.iconSize()
            ),
            authorization
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map(CreatedCommentIdMapper)
    }
    /**
     * Loads the reply thread around one child comment of a parent. ChildCommentsMapper yields null
     * when the returned page has no comments.
     */
    override fun loadRepliesAround(
        parentCommentId: String,
        childCommentId: String,
        limit: Int
    ): Single<LoadCommentResponseData?> {
        val authorization = if (commentAuthorType == AuthorType.PAGE) {
            BditApolloClient.Authorization(commentSource!!, BditApolloClient.AuthorizationType.PAGE)
        } else {
            null
        }
        val (accessToken, idToken) = authProvider.getTokens(
            commentSource?.let { sourceId ->
                commentAuthorType?.let { authorType ->
                    CurrentUserProvider.Identity(sourceId, authorType)
                }
            }
        )

        return Single.fromObservable(
            apolloClient.query(
                CommentThreadQuery(
                    Optional.presentIfNotNull(parentCommentId),
                    Optional.presentIfNotNull(childCommentId),
                    Optional.presentIfNotNull(articleId),
                    Optional.presentIfNotNull(limit),
                    Optional.presentIfNotNull(idToken), Optional.presentIfNotNull(accessToken),
                    featureFlags.avatarSize(),
                    featureFlags.photoSize(),
                    featureFlags.coverSize()
                ),
                authorization
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map(ChildCommentsMapper)
    }
    override fun toCommentTrackingEvent(id: String): CommentTracker.Event? {
        // Only a COMMENT-type item whose id matches produces an event; any other item, or no
        // match, gives null.
        return items
            .find { feedItem ->
                feedItem.id == id && feedItem.viewType == CommentAdapter.ViewType.COMMENT
            }?.let { feedItem ->
                (feedItem as? CommentFeedItem)?.let { item ->
                    val commentId = item.id
                    // The cast assumes every COMMENT item in a CommentFeedItem holds
                    // ArticleCommentView.Data; other data would throw ClassCastException here.
                    val data = item.data as ArticleCommentView.Data
                    val statTarget = data.statTarget
                    val source = CommentTracker.Event.Source(
                        data.commentData.sourceId, data.commentData.sourceName
                    )
                    // Holds the article's author id, author type and commentable flag, and is null
                    // while the article is not loaded.
                    val articleId = when (val value = article) {
                        is ArticleFragment -> CommentTracker.Event.Article(
                            toAuthor(articleContent(value).author.fragment).id,
                            toAuthor(articleContent(value).author.fragment).type,
                            isCommentable()
                        )
                        else -> null
                    }
                    val commentView = CommentTracker.Event.Comment(
                        data.commentData.comment.content,
                        data.commentData.comment.createdTime,
                        data.commentData.comment.authorId,
                        data.commentData.comment.authorType,
                        data.commentData.comment.authorName,
                        data.commentData.comment.authorPhoto,
                        data.commentData.comment.identity.displayName,
                        data.commentData.comment.photo,
                        data.commentData.comment.authorStatus?.isAffiliated,
                        data.commentData.comment.authorStatus?.isFollowingV2,
                        data.commentData.comment.authorStatus?.isFollowing,
                        data.commentData.comment.authorStatus?.isVerified,
                        data.commentData.comment.authorStatus?.hasWriterInfo,
                        data.commentData.comment.authorStatus?.hasContributorBadge,
                        data.commentData.comment.isHiddenAffiliation,
                        data.commentData.comment.isSponsored
                    )
                    // Every event built here is tagged with the ARTICLE level.
                    CommentTracker.Event(
                        commentId, statTarget,
                        commentView, articleId, source,
                        CommentTracker.Event.Level.ARTICLE
                    )
                }
            }
    }
    override fun isArticleLocked(): Boolean {
        // False when no article is loaded or it has no content; otherwise the content's lock state
        // decides.
        return article?.let {
            articleContent(it)?.let { content -> isLocked(content) } ?: false
        } ?: false
    }
    override fun isArticleFeatured(): Boolean {
        val featured = article?.let { isFeaturedArticle(it) } ?: false
        return featured
    }
    override fun getCommentSource(): CommentSource = articleCommentSource
    /**
     * Returns null on the block comment screen and for comments without a block id. On the article
     * screen with a block id it always returns a reference, but its text is set only for list and
     * paragraph blocks.
     */
    override fun buildBlockCommentText(blockId: String?): CommentView.Comment.BlockReference? {
        return when (commentOn) {
            CommentOn.Block -> null
            CommentOn.Article -> {
                if (blockId != null) {
                    // List items are joined by newline and formatted with the list's style, so
                    // ["a", "b"] goes to the formatter as "a\nb". Quote and media blocks, a
                    // missing block, or an unloaded article leave the text null.
                    val commentText: CharSequence? = article?.let { article ->
                        articleContent(article)?.let { content ->
                            blocksOf(content)?.blocks?.edges?.find { edge -> edge.block.id == blockId }?.block
                                ?.let { block ->
                                    when (block) {
                                        is ListBlock -> AppComponents.instance().blockTextFormatter.format(
                                            block.content.style,
                                            block.content.items.joinToString("\n"),
                                            BlockTextFormatter.Target.BlockListing
                                        )
                                        is ParagraphBlock -> block.content.text
                                        is QuoteBlock -> null
                                        is ImageBlock, is EmbedBlock, is DividerBlock, is VideoBlock -> null
                                    }
                                }
                        }
                    }
                    CommentView.Comment.BlockReference(blockId, commentText)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Thrown inside fetchArticle's map when the result has no article, which makes the returned
     * Single fail with it.
     */
    data class ArticleNotFound(override val message: String) : Throwable()
}
