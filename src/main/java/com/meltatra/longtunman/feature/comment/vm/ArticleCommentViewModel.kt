/*
 * Supplies the article-specific loading and mapping for a comment screen whose shared flow lives
 * in CommentFragmentViewModel. startComments hands the screen settings to configure and then
 * records articleId, which every later query, repository call, the lazily built
 * CommentViewDataMapper and the ad banner read. The first page load stores the returned article
 * and may append a target-block item to items; the other fetches build GraphQL queries or
 * repository calls for the current identity and map the paged results into LoadCommentResponseData
 * or LoadMoreSubCommentData. Menu data, the comment and engage rights and owner verification all
 * read the stored article, which cancelRequests clears.
 */
package com.meltatra.longtunman.feature.comment.vm

import apollo.cache.CachePolicy
import app.account4.toAccountModel
import app.account4.toAccountShort
import app.comment.adapter.CommentAdapter
import app.analytics.EventTracker
import app.article.preview.getArticleBody as asParagraphBody
import app.article.preview.getArticleModel as toArticleModel
import app.article.blocks.BlockQuoteView
import app.article.blocks.ParagraphBlockView
import com.branotix.core.authentication.AccountSource
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadCommentResponseData
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadMoreSubCommentData
import com.meltatra.longtunman.common.article.view.cache.ArticleCommentItemView
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import com.meltatra.longtunman.common.article.view.cache.content.BlockParagraphView
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.feature.comment.view.CommentView
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import comment.CommentViewDataMapper
import comment.RequestFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import context.ContextProvider
import app.feed.dao.FeedItem
import io.reactivex.rxjava3.core.Single
import app.feed12.ArticleFragment
import app.feed12.Block2 as BlockFragment
import app.feed12.BlockListingBlockFragment
import app.feed12.BlockParagraphBlockFragment
import app.feed12.BlockPhotosBlockFragment
import app.feed12.BlockQuoteBlockFragment
import app.feed12.BlockSeparatorBlockFragment
import app.feed12.CommentArticleSaveFragment
import app.feed12.OtherBlockFragment
import app.injection2.ApplicationHolder
import app.menu.CommentMenu
import app.coroutine.context.y0_2
import app.graphql4.GraphqlClient
import app.business.data.ImageSizes
import app.graphql3.ArticleCommentAtQuery
import app.graphql3.ArticleSubCommentAtQuery
import app.graphql3.CommentArticleLoadMoreSubCommentQuery
import app.graphql3.CommentArticleSaveEditMutation
import app.schema.SponsorItemUnit
import app.stat2.SinkManager
import app.feed.util.LinkifyTransformationMethod
import app.feed.util.TextTruncator
import kotlin.NoWhenBranchMatchedException

class ArticleCommentViewModel(
    private val bditArticleManager: ArticleCommentRepository,
    currentUserProvider: AccountSource,
    bditApolloClient: GraphqlClient,
    photoSizeUtil: ImageSizes,
    photosUploader: PhotosUploader,
    contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : CommentFragmentViewModel(
    currentUserProvider,
    bditApolloClient,
    photoSizeUtil,
    photosUploader,
    contextProvider,
    sinkManager,
    externalAnalyticsUtil
) {

  /**
   * Thrown from toArticleResult when the repository returns no article fragment, so the Single
   * from fetchFirstCommentPageAbstract fails with it; the text is exposed as the Throwable
   * message.
   */
  data class ArticleNotFound(override val message: String) : Throwable()

  /**
   * Readable from outside but written only by startComments; it is the article argument of every
   * query, repository call and ad source below.
   */
  lateinit var articleId: String
    private set
  /**
   * Holds the fragment from the last successful first-page load. It is null before that load and
   * after cancelRequests, and every reader below treats null as no article.
   */
  private var article: ArticleFragment? = null

  /**
   * Built once, on first access, from the articleId of that moment; a later startComments call
   * with another id does not rebuild it.
   */
  private val dataSource by lazy { createDataSource() }
  private fun createDataSource() = CommentViewDataMapper(articleId)

  /**
   * Only feed items whose view data is ArticleCommentItemView.Data yield comment data; any other
   * item yields null.
   */
  override fun toCommentViewOrNull(item: FeedItem): CommentView.CommentData? {
    return (item.viewData as? ArticleCommentItemView.Data)?.commentViewData
  }

  /**
   * Every read returns the same lazy mapper, so the first read needs articleId to be set already.
   */
  override val commentMapper: RequestFactory
    get() = dataSource

  /**
   * Must run before any fetch below, since they all read articleId. Every argument except
   * articleId goes straight to the base configure.
   */
  fun startComments(
      articleId: String,
      blockId: String?,
      identityId: String?,
      identityType: AuthorType?,
      showKeyboard: Boolean,
      gotoCommentId: String?,
      gotoSubCommentId: String?,
      commentOn: CommentOn,
      forceRefetchWhenStartLoadData: Boolean
  ) {

    configure(
        blockId,
        identityId,
        identityType,
        showKeyboard,
        gotoCommentId,
        gotoSubCommentId,
        commentOn,
        forceRefetchWhenStartLoadData
    )

    // articleId is assigned only after configure returns. Anything that reads articleId
    // or dataSource before this line throws, because the property is lateinit.
    this.articleId = articleId
  }

  /**
   * Loads the article for the current identity. forceRefetch selects NetworkOnly, which skips the
   * cache; otherwise CacheFirst serves a cached article when one exists.
   */
  override fun fetchFirstCommentPageAbstract(forceRefetch: Boolean): Single<ResponseData> {
    return Single.fromObservable(
        bditArticleManager.postReply(
            getIdentityId(),
            getIdentityType(),
            this.articleId,
            false,
            if (forceRefetch) CachePolicy.NetworkOnly else CachePolicy.CacheFirst
        )
    )
        .map {
          // Besides mapping, this stores the article and may append the target block to items, or
          // fails the Single with ArticleNotFound.
          toArticleResult(it)
        }
  }

  override fun fetchCommentsAtAbstract(
      commentId: String,
      limit: Int
  ): Single<LoadCommentResponseData> {

    // Only a PAGE identity sends authorization data, built from the identity id, which must then
    // be non-null; any other identity type sends none.
    val authType = if (getIdentityType() == AuthorType.PAGE) {
      GraphqlClient.AuthorizationData(getIdentityId()!!, GraphqlClient.AuthType.PAGE)
    } else {
      null
    }

    // The account is passed only when both identity id and type are set; otherwise loadAccount
    // gets null. The returned pair is destructured by component order into id and type.
    val (fbIdentityId, fbIdentityType) = currentUserProvider.loadAccount(
        if (getIdentityId() != null && getIdentityType() != null) {
          AccountSource.Account(getIdentityId()!!,
              getIdentityType()!!)
        } else {
          null
        }
    )

    // Requests the comment page around commentId for this article, at most limit entries, with the
    // three photo sizes used for badges, posters and comment images.
    return Single.fromObservable(
        apolloClient.observeQuery(
            ArticleCommentAtQuery(
                y0_2.c(commentId),
                y0_2.c(articleId),
                y0_2.c(limit),
                y0_2.c(fbIdentityType),
                y0_2.c(fbIdentityId),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize
            ),
            authType
        )
    )
        .observeOn(AndroidSchedulers.mainThread())
        .map {
          // toCommentPage returns null when the response holds no article, and the !! then fails
          // the Single with NullPointerException.
          toCommentPage(it)!!
        }
  }

  /**
   * Pages top-level comments through the repository rather than a direct query, optionally scoped
   * to one block, starting from commentId in the requested direction.
   */
  override fun fetchCommentsFromAbstract(
      blockId: String?,
      commentId: String?,
      commentLoadType: ArticleLoadMoreCommentView.CommentLoadType?,
      limit: Int
  ): Single<LoadCommentResponseData> {

    val (fbIdentityId, fbIdentityType) = currentUserProvider.loadAccount(
        if (getIdentityId() != null && getIdentityType() != null) {
          AccountSource.Account(getIdentityId()!!, getIdentityType()!!)
        } else {
          null
        }
    )

    // Example: BEFORE with commentId c1 gives after = c1 and before = null; AFTER, or a null load
    // type, gives after = null and before = c1.
    val (after, before) = if (commentLoadType == ArticleLoadMoreCommentView.CommentLoadType.BEFORE) {
      Pair(commentId, null)
    } else {
      Pair(null, commentId)
    }

    // The repository work is subscribed on the IO scheduler and the mapping is observed on the
    // main thread.
    return bditArticleManager.getComments(
        articleId,
        getIdentityId(),
        getIdentityType(),
        blockId,
        after,
        before,
        limit,
        fbIdentityType,
        fbIdentityId
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map {
          // toReplyPage never returns null, so this mapping only fails if the repository stream
          // fails.
          toReplyPage(it)
        }

  }

  /**
   * Loads the page of replies positioned at childCommentId under parentCommentId, for jumping
   * straight to a given reply.
   */
  override fun fetchSubCommentPageAbstract(
      parentCommentId: String,
      childCommentId: String,
      limit: Int
  ): Single<LoadCommentResponseData> {

    val authType = if (getIdentityType() == AuthorType.PAGE) {
      GraphqlClient.AuthorizationData(getIdentityId()!!, GraphqlClient.AuthType.PAGE)
    } else {
      null
    }

    val (fbIdentityId, fbIdentityType) = currentUserProvider.loadAccount(
        if (getIdentityId() != null && getIdentityType() != null) {
          AccountSource.Account(getIdentityId()!!, getIdentityType()!!)
        } else {
          null
        }
    )

    // Uses the same identity and authorization handling as fetchCommentsAtAbstract, but the query
    // names both the parent and the child comment.
    return Single.fromObservable(
        apolloClient.observeQuery(
            ArticleSubCommentAtQuery(
                y0_2.c(parentCommentId),
                y0_2.c(childCommentId),
                y0_2.c(articleId),
                y0_2.c(limit),
                y0_2.c(fbIdentityType),
                y0_2.c(fbIdentityId),
                photoSizeUtil.badgeSize,
                photoSizeUtil.posterSize,
                photoSizeUtil.carouselSize
            ),
            authType
        )
    )
        .observeOn(AndroidSchedulers.mainThread())
        .map {
          // toCommentsPage returns null when the article is missing or the comment range is empty;
          // the !! then fails the Single.
          toCommentsPage(it)!!
        }
  }

  /**
   * Loads more replies under parentId from the cursor commentId; currentMoreCount and the load
   * type are passed through to shape the result.
   */
  override fun fetchCommentPageAbstract(
      parentId: String,
      commentId: String?,
      commentLoadType: ArticleLoadMoreCommentView.CommentLoadType?,
      currentMoreCount: Int?,
      limit: Int
  ): Single<LoadMoreSubCommentData> {

    val authType = if (getIdentityType() == AuthorType.PAGE) {
      GraphqlClient.AuthorizationData(getIdentityId()!!, GraphqlClient.AuthType.PAGE)
    } else {
      null
    }

    val (fbIdentityId, fbIdentityType) = currentUserProvider.loadAccount(
        if (getIdentityId() != null && getIdentityType() != null) {
          AccountSource.Account(getIdentityId()!!, getIdentityType()!!)
        } else {
          null
        }
    )

    // Same cursor assignment as fetchCommentsFromAbstract: BEFORE puts commentId in after,
    // anything else puts it in before.
    val (after, before) = if (commentLoadType == ArticleLoadMoreCommentView.CommentLoadType.BEFORE) {
      Pair(commentId, null)
    } else {
      Pair(null, commentId)
    }

    // No observeOn is applied here, so the mapping runs on whichever thread the query stream emits
    // on.
    return Single.fromObservable(
        apolloClient.observeQuery(
            CommentArticleLoadMoreSubCommentQuery(
                parentId,
                before = y0_2.c(before),
                after = y0_2.c(after),
                limit = y0_2.c(limit),
                asUser = y0_2.c(fbIdentityType),
                asPage = y0_2.c(fbIdentityId),
                sizeProfilePhotoS = photoSizeUtil.badgeSize,
                sizeProfilePhotoM = photoSizeUtil.posterSize,
                sizeCommentPhotoM = photoSizeUtil.carouselSize
            ),
            authType
        )
    )
        .map {
          // The response is cast to the generic type toCommentRange expects; a different runtime
          // type throws ClassCastException, and a null mapping result fails the Single through !!.
          toCommentRange(commentLoadType, currentMoreCount, parentId, it as n4.e_2<CommentArticleLoadMoreSubCommentQuery.Data>)!!
        }
  }

  /**
   * Reuses the base adViewData when it is set; otherwise returns a loading ad item sourced from
   * this article and the in_comment unit, padded with the feed_item_padding and default_spacing_6
   * dimensions.
   */
  override fun createBannerItemAbstract(id: String): ComposerItem {
    val adRef = adViewData
    return ComposerItem(
        id = id,
        type = CommentAdapter.ViewType.BANNER_ADS,
        data = adRef ?: FeedAdViewData.LoadingViewData(
            source = FeedAdViewData.AdSource.ArticleSource(
                id,
                "COMMENT_MONETIZED_SECTION_ID",
                articleId,
                SponsorItemUnit.in_comment
            ),
            viewUIData = FeedAdViewData.ViewUIData(
                R.dimen.feed_item_padding,
                R.dimen.feed_item_padding,
                R.dimen.default_spacing_6,
                R.dimen.default_spacing_6
            )
        )
    )
  }

  /**
   * Returns menu data for the first COMMENT item with this id, or null when none matches or the
   * match is not a ComposerItem.
   */
  override fun getCommentTargetAbstract(id: String): CommentMenu.Data? {
    val commentItem = items.firstOrNull {
      it.id == id && it.itemTypeEnum == CommentAdapter.ViewType.COMMENT
    } as? ComposerItem ?: return null

    // This is a hard cast. A COMMENT item whose data is not ArticleCommentItemView.Data throws
    // ClassCastException.
    val commentData = (commentItem.data as ArticleCommentItemView.Data).commentViewData
    val comment = commentData.comment
    // When the comment has no engagement data, every right passed below (edit, delete, ban,
    // engage, hide, feedback) is null.
    val actions = comment.commentEngagement
    return CommentMenu.Data(
        commentItem.id,
        (commentItem.data as ArticleCommentItemView.Data).statTarget,
        CommentMenu.Data.Comment(
            comment.id,
            comment.parentId,
            comment.authorId,
            comment.authorType,
            comment.authorName,
            comment.authorPhotoUrlSizeS,
            comment.contentData.text,
            comment.photoUrlSizeM,
            actions?.canEdit,
            actions?.canDelete,
            actions?.canBan,
            actions?.canEngage,
            actions?.canHide,
            actions?.canFeedback,
            comment.isHidden,
            comment.isReply
        ),
        article?.let {
          // The article's author and edit right are present only after the article has loaded.
          // Otherwise this argument is null.
          CommentMenu.Data.Article(
              it.toArticleModel().creator.accountFragment.toAccountModel().id,
              it.toArticleModel().creator.accountFragment.toAccountModel().type,
              it.auth?.can_edit ?: false
          )
        },
        CommentMenu.Data.CurrentUser(commentData.currentIdentityId, commentData.currentIdentityType),
        CommentMenu.Data.CommentMode.ARTICLE
    )
  }

  /**
   * Wraps one block's text as paragraph view data for this article; a null or non-text block shows
   * the deleted-block string from getBlockText.
   */
  private fun buildBlockParagraph(blockId: String, block: BlockFragment?): NormeBexView.BlockViewData {
    val blockText = getBlockText(block)
    return NormeBexView.BlockViewData(
        feedData = NormeBexView.BlockViewData.FeedData(feedId = "MOCK_FEED_ID"),
        articleData = NormeBexView.BlockViewData.ArticleData(articleId),
        blockData = BlockParagraphView.BlockParagraphData(
            blockId = blockId,
            originalText = blockText.toString(),
            textData = SpannableTextView.Data(
                displayText = blockText,
                linkTransformationMethodData = LinkifyTransformationMethod.Data(
                    blockText.toString()
                ),
                statTarget = "::NoStatTarget::"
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

  /**
   * Builds quote view data carrying the speaker and the quote text; unlike the paragraph form, it
   * has no link transformation data.
   */
  private fun buildBlockQuote(
      blockId: String,
      blockQuoteBlock: BlockQuoteBlockFragment
  ): NormeBexQuoteView.Data {
    val blockText: CharSequence = getBlockText(blockQuoteBlock)
    return NormeBexQuoteView.Data(
        null,
        articleData = NormeBexQuoteView.Data.ArticleData(articleId),
        blockData = NormeBexQuoteView.Data.BlockData(
            blockId = blockId,
            speaker = blockQuoteBlock.onBlockQuote.speaker,
            isSpeakerSingleLine = false,
            textData = SpannableTextView.Data(
                displayText = blockText,
                linkTransformationMethodData = null,
                statTarget = "::NoStatTarget::"
            ),
            originalText = blockText.toString(),
            teaserCommentData = null,
            teaserReactionsData = null
        ),
        null,
        "::NoStatTarget::",
        null,
        0
    )
  }

  /**
   * Listings join their items with newlines, so contents [a, b] become "a\nb". Photos, separators,
   * other blocks and null give the localized deleted-block string, and any other subtype throws
   * NoWhenBranchMatchedException.
   */
  private fun getBlockText(block: BlockFragment?): CharSequence {
    return when (block) {
      is BlockListingBlockFragment -> {
        block.onBlockListing.contents.joinToString("\n")
      }
      is BlockParagraphBlockFragment -> {
        block.onBlockParagraph.content
      }
      is BlockQuoteBlockFragment -> {
        block.onBlockQuote.content
      }
      is BlockPhotosBlockFragment,
      is BlockSeparatorBlockFragment,
      is OtherBlockFragment,
      null -> {
        contextProviderValue.context.getString(
            R.string.article__block_deleted
        )
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Converts the repository result into the base ResponseData; the article is stored before
   * addTargetBlock runs because that method reads it.
   */
  private fun toArticleResult(articleFragment: ArticleCommentRepository.ArticleData): ResponseData {

    val fragment = articleFragment.articleFragment
    if (fragment == null) {
      throw ArticleNotFound("Article not found")
    } else {
      this.article = fragment
      addTargetBlock()

      // The creator's id and type are reported only when the current identity can edit the
      // article; with can_edit false or auth null both are null.
      val articleAuthor = fragment.toArticleModel().creator.accountFragment.toAccountModel().takeIf { fragment.auth?.can_edit == true }
      return ResponseData(
          articleAuthor?.id,
          articleAuthor?.type,
          fragment.toArticleModel().stat_target
      )
    }

  }

  private fun toAddCommentResult(response: CommentArticleSaveFragment): CommentDataResponse.CommentData {
    return CommentDataResponse.CommentData(response.commentArticleFragment)
  }

  /**
   * Each top-level comment carries its preloaded replies. More-before comes from the reply range's
   * before cursor, more-after is always false, no after cursor is kept and the reply count is
   * included.
   */
  private fun toCommentPage(response: n4.e_2<ArticleCommentAtQuery.ArticleData>): LoadCommentResponseData? {
    val commentArticle = response.c?.article ?: return null
    val connection = commentArticle.comments.range
    return LoadCommentResponseData(
        connection.before != null,
        connection.after != null,
        connection.data.map { edge ->
          CommentDataResponse(
              CommentDataResponse.CommentData(edge.commentArticleFragment),
              edge.comments.range.data.map { CommentDataResponse.CommentData(it.commentArticleFragment) },
              edge.comments.range.before != null,
              false,
              edge.comments.range.before,
              null,
              edge.comments.count
          )
        },
        connection.before,
        connection.after
    )
  }

  /**
   * Shapes the page like toCommentPage, but returns null when the article is missing or the range
   * is empty.
   */
  private fun toCommentsPage(response: n4.e_2<ArticleSubCommentAtQuery.Data>): LoadCommentResponseData? {
    val commentArticle = response.c?.article ?: return null
    // no page when the requested comment is not in the result
    if (commentArticle.comments.range.data.firstOrNull() == null) {
      return null
    }
    // Unlike toCommentPage, each edge keeps the reply range's after cursor and more-after flag and
    // leaves the reply count null.
    val connection = commentArticle.comments.range
    return LoadCommentResponseData(
        connection.before != null,
        connection.after != null,
        connection.data.map { edge ->
          CommentDataResponse(
              CommentDataResponse.CommentData(edge.commentArticleFragment),
              edge.comments.range.data.map { CommentDataResponse.CommentData(it.commentArticleFragment) },
              edge.comments.range.before != null,
              edge.comments.range.after != null,
              edge.comments.range.before,
              edge.comments.range.after,
              null
          )
        },
        connection.before,
        connection.after
    )
  }

  /**
   * Maps a repository page; each edge keeps both reply cursors, both more flags and the reply
   * count.
   */
  private fun toReplyPage(result: ArticleCommentRepository.ArticleCommentsData): LoadCommentResponseData {
    val connection = result.articleCommentsFragment.comments.range
    return LoadCommentResponseData(
        connection.before != null,
        connection.after != null,
        connection.data.map { edge ->
          CommentDataResponse(
              CommentDataResponse.CommentData(edge.commentArticleFragment),
              edge.comments.range.data.map { CommentDataResponse.CommentData(it.commentArticleFragment) },
              edge.comments.range.before != null,
              edge.comments.range.after != null,
              edge.comments.range.before,
              edge.comments.range.after,
              edge.comments.count
          )
        },
        connection.before,
        connection.after
    )
  }

  /**
   * Returns null when the response has no parent comment; otherwise the parent plus the fetched
   * replies.
   */
  private fun toCommentRange(
      commentLoadType: ArticleLoadMoreCommentView.CommentLoadType?,
      currentMoreCount: Int?,
      parentId: String,
      response: n4.e_2<CommentArticleLoadMoreSubCommentQuery.Data>
  ): LoadMoreSubCommentData? {
    val comment = response.c?.commentArticle ?: return null
    val replies = comment.comments.range
    // Each more flag is kept only for the requested direction. Example: AFTER with a before cursor
    // present gives more-before false. currentMoreCount becomes null for AFTER and is kept for
    // BEFORE or a null load type.
    return LoadMoreSubCommentData(
        CommentDataResponse.CommentData(comment.commentArticleFragment),
        replies.data.map { CommentDataResponse.CommentData(it.commentArticleFragment) },
        replies.before != null &&
            commentLoadType == ArticleLoadMoreCommentView.CommentLoadType.BEFORE,
        replies.after != null &&
            commentLoadType == ArticleLoadMoreCommentView.CommentLoadType.AFTER,
        if (commentLoadType == ArticleLoadMoreCommentView.CommentLoadType.AFTER) null else currentMoreCount,
        parentId,
        commentLoadType,
        replies.before,
        replies.after
    )
  }

  /**
   * Acts only when targetIdValue is set. It looks up the block with that id in the stored article
   * body and appends one item to items on each call.
   */
  private fun addTargetBlock() {
    targetIdValue?.let { id ->
      val targetBlock = article?.toArticleModel()?.asParagraphBody()?.allBlocks
          ?.data
          ?.firstOrNull {
            it.blockFragment.id == targetIdValue
          }?.blockFragment

      // Listings keep their prefix and quotes get the quote view type. Anything else, including a
      // block that is not found, becomes a paragraph item, which getBlockText renders as the
      // deleted-block string when it has no text.
      when (targetBlock) {
        is BlockListingBlockFragment -> {
          ComposerItem(
              id = "BLOCK",
              type = CommentAdapter.ViewType.BLOCK,
              data = ParagraphBlockView.Data(
                  buildBlockParagraph(id, targetBlock),
                  ParagraphBlockView.Data.Block(targetBlock.onBlockListing.prefix),
                  "::NoStatTarget::"
              )
          )
        }
        is BlockQuoteBlockFragment -> {
          ComposerItem(
              id = "BLOCK_QUOTE",
              type = CommentAdapter.ViewType.BLOCK_QUOTE,
              data = BlockQuoteView.Data(
                  buildBlockQuote(id, targetBlock),
                  "::NoStatTarget::"
              )
          )
        }
        else -> {
          ComposerItem(
              id = "BLOCK",
              type = CommentAdapter.ViewType.BLOCK,
              data = ParagraphBlockView.Data(
                  buildBlockParagraph(id, targetBlock),
                  ParagraphBlockView.Data.Block(null),
                  "::NoStatTarget::"
              )
          )
        }
      }
    }?.let { composerItem ->
      items.add(composerItem)
    }

  }

  override fun cancelRequests() {
    // The article is cleared before the base cancel runs. Afterwards isCommentEnabled,
    // canEngage and isArticleOwnerVerified return false until the article loads again.
    this.article = null
    super.cancelRequests()
  }

  /**
   * Unlike the fetches, the identity comes from the selected arguments and is always passed to
   * loadAccount; PAGE identities also send authorization data.
   */
  override fun editCommentAbstract(
      newContent: String,
      commentId: String,
      commentPhotoId: String?,
      selectedIdentityId: String,
      selectedIdentityType: AuthorType
  ): Single<String> {

    val authType = if (selectedIdentityType == AuthorType.PAGE) {
      GraphqlClient.AuthorizationData(selectedIdentityId, GraphqlClient.AuthType.PAGE)
    } else {
      null
    }

    val (fbIdentityId, fbIdentityType) = currentUserProvider.loadAccount(
        AccountSource.Account(selectedIdentityId, selectedIdentityType)
    )

    // Photo sizes are passed in the mutation's positional order: badge, poster, carousel twice,
    // then avatar.
    return apolloClient.executeMutation(
        CommentArticleSaveEditMutation(
            commentId,
            y0_2.c(newContent),
            y0_2.c(commentPhotoId),
            y0_2.c(fbIdentityType),
            y0_2.c(fbIdentityId),
            photoSizeUtil.badgeSize,
            photoSizeUtil.posterSize,
            photoSizeUtil.carouselSize,
            photoSizeUtil.carouselSize,
            photoSizeUtil.avatarSize
        ), authType
    ).observeOn(
        AndroidSchedulers.mainThread()
    ).map {
      // Emits the saved comment's id; a missing save result, fragment, id or another data type
      // fails the Single with NullPointerException.
      when (val data = it.c) {
        is CommentArticleSaveEditMutation.Data -> {
          data.commentArticleSave?.commentArticleFragment?.id
        }
        else -> {
          null
        }
      }!!
    }

  }

  /**
   * Passes targetIdValue with the parent id, so the repository receives the block being commented
   * on; the call is subscribed on IO and mapped on the main thread.
   */
  override fun createCommentAbstract(
      content: String,
      parentId: String?,
      commentPhotoId: String?,
      commentMode: ArticleCommentBarCacheView.CommentMode,
      selectedIdentityId: String,
      selectedIdentityType: AuthorType
  ): Single<CommentDataResponse.CommentData> {

      return bditArticleManager.addComment(
          articleId,
          targetIdValue,
          parentId,
          content,
          commentPhotoId,
          commentMode,
          selectedIdentityId,
          selectedIdentityType
      ).subscribeOn(
          Schedulers.io()
      )
          .observeOn(AndroidSchedulers.mainThread())
          .map {
            toAddCommentResult(it)
          }
  }

  /**
   * Returns a Block only in Article mode with a non-null blockId. Its text is null when the
   * article is not loaded, the block is not found or the block is not a paragraph or a listing;
   * Block mode always gives null.
   */
  override fun toCommentBlock(blockId: String?): CommentView.Comment.Block? {
    return when (commentOn) {
      CommentOn.Article -> {
        blockId?.let { parentId ->


          CommentView.Comment.Block(
              parentId,
              article
                  ?.toArticleModel()
                  ?.asParagraphBody()
                  ?.allBlocks
                  ?.data
                  ?.find {
                    it.blockFragment.id == parentId
                  }?.blockFragment?.let { block ->
                    when (block) {
                      is BlockParagraphBlockFragment -> {
                        block.onBlockParagraph.content
                      }
                      is BlockListingBlockFragment -> {
                        // Listing text is shortened by the application's truncator with the
                        // BlockListing rule, with its items joined by newlines as in getBlockText.
                        ApplicationHolder.getApplication()
                            .textTruncator()
                            .truncate(
                                block.onBlockListing.prefix,
                                block.onBlockListing.contents.joinToString("\n"),
                                TextTruncator.TruncationType.BlockListing
                            )
                      }
                      is BlockPhotosBlockFragment,
                      is BlockQuoteBlockFragment,
                      is BlockSeparatorBlockFragment,
                      is OtherBlockFragment -> {
                        null
                      }
                      else -> null
                    }
                  }
          )

        }
      }
      CommentOn.Block -> null
    }
  }

  /**
   * Commenting is off until the article has loaded; after that, the article's can_comment option
   * decides.
   */
  override fun isCommentEnabled(): Boolean {
    return article?.toArticleModel()?.let {
      it.articleCoverAndBlocksFragment.options.can_comment
    } ?: false
  }

  /**
   * Engaging is off until the article has loaded; then the article's engage right decides.
   */
  override fun canEngage(): Boolean = article?.auth?.can_engage ?: false

  /**
   * An unloaded article, or a creator account with no verified time, counts as not verified.
   */
  fun isArticleOwnerVerified(): Boolean = article?.toArticleModel()?.creator?.accountFragment?.toAccountModel()?.verifiedTime != null

}
