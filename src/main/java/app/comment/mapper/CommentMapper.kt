/*
 * Turns a comment article fragment into the view data that comment views render. Small extension
 * getters read author details from the creator's account model, permission flags from auth, and
 * photo, reaction and parent data from the fragment. Each getter falls back to a default when its
 * source is null. toCommentView puts these into a CommentView.Comment and wraps it in CommentData
 * with the viewer's identity. toArticleComment wraps that result again with an article id and a
 * stat target, and nothing is kept between calls.
 */
package app.comment.mapper

import android.net.Uri
import app.account4.toAccountModel
import app.feed.util.LinkifyTransformationMethod
import app.feed12.CommentArticleFragment
import app.injection2.ApplicationHolder
import app.schema.CommentArticleStatus
import app.schema.ReactionActionEnum
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleCommentItemView
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.feature.comment.view.CommentView
import profile.ProfilePhotoViewData
import java.util.Calendar

/**
 * Collects id, type, name and small photo from the creator's account model; a null name becomes an
 * empty string.
 */
fun CommentArticleFragment.toAuthorInfo(): ProfilePhotoViewData {
    return ProfilePhotoViewData(
        authorId = getAuthorId(),
        authorType = getAuthorType(),
        authorName = getAuthorName().orEmpty(),
        authorPhotoS = getAuthorPhoto()
    )
}

fun CommentArticleFragment.getAuthorId(): String {
    return creator.accountFragment.toAccountModel().id
}

fun CommentArticleFragment.getAuthorName(): String? {
    return creator.accountFragment.toAccountModel().name
}

fun CommentArticleFragment.getAuthorPhoto(): PhotoInfo? {
    return creator.accountFragment.toAccountModel().photoProfileS
}

fun CommentArticleFragment.getAuthorType(): AuthorType {
    return creator.accountFragment.toAccountModel().type
}

/**
 * The flag getters below each read one auth permission field and give false when auth or the field
 * is null, except isCommentable.
 */
fun CommentArticleFragment.isPinned(): Boolean {
    return auth?.can_analyze ?: false
}

fun CommentArticleFragment.isLocked(): Boolean {
    return auth?.can_ban ?: false
}

fun CommentArticleFragment.isHidden(): Boolean {
    return auth?.can_delete ?: false
}

fun CommentArticleFragment.isFeatured(): Boolean {
    return auth?.can_edit ?: false
}

/**
 * Defaults to true, so a comment with no auth data stays open to engagement.
 */
fun CommentArticleFragment.isCommentable(): Boolean {
    return auth?.can_engage ?: true
}

fun CommentArticleFragment.isSponsored(): Boolean {
    return auth?.can_feedback ?: false
}

fun CommentArticleFragment.isReported(): Boolean {
    return auth?.can_hide ?: false
}

/**
 * Builds the display model for one comment from the viewer identity, an optional cached text, a
 * line limit, an optional pre-populated block, and whether engagement data is included.
 */
fun CommentArticleFragment.toCommentView(
    currentIdentityId: String?,
    currentIdentityType: AuthorType?,
    cachedExpandableData: ExpandableTextView.ExpandableTextData?,
    replyTextMax: Int?,
    replyPrePopulate: CommentView.Comment.Block?,
    shouldIncludeAuth: Boolean
): CommentView.CommentData {
    val id = this.id
    // The cache is reused only if its text equals the current content. With cached "Hi" and
    // content "Hi" the cache wins and replyTextMax is ignored. After an edit to "Hi!" a fresh
    // instance is built with the see-more suffix and link data.
    val expandableText = cachedExpandableData?.takeIf { it.text == content } ?: run {
        ExpandableTextView.ExpandableTextData(
            text = getTextOrEmpty(),
            maxLine = replyTextMax,
            appendText = ApplicationHolder.application.getString(R.string.all__dot_see_more),
            linkTransformationMethodData = LinkifyTransformationMethod.Data(getTextOrEmpty()),
            statTarget = this.stat_target
        )
    }
    // Any status other than published, unknown ones included, is shown as removed.
    val status = status.let {
        if (it == CommentArticleStatus.published) {
            CommentView.Comment.Status.PUBLISHED
        } else {
            CommentView.Comment.Status.REMOVED
        }
    }
    val parentId = getParentId()
    // Stays null for top-level comments; when a parent exists but its status is null or not
    // published, the parent is treated as removed.
    val parentStatus = getParentId()?.let {
        if (getParentStatus() == CommentArticleStatus.published) {
            CommentView.Comment.Status.PUBLISHED
        } else {
            CommentView.Comment.Status.REMOVED
        }
    }
    val commentView = CommentView.Comment(
        contentData = expandableText,
        id = id,
        status = status,
        parentId = parentId,
        block = replyPrePopulate,
        parentStatus = parentStatus,
        photoUrlSizeM = getCoverPhoto(),
        photoUrlSizeFullScreen = getPreviewPhoto(),
        createdTime = getCreatedAt(),
        authorId = toAuthorInfo().authorId,
        authorType = toAuthorInfo().authorType,
        authorName = toAuthorInfo().authorName,
        authorPhotoUrlSizeS = getAuthorPhoto(),
        commentEngagement = if (shouldIncludeAuth) {
            CommentView.CommentEngagement(
                getReplyCount(),
                getRating(),
                getReplies(),
                isPinned(),
                isCommentable(),
                isFeatured(),
                isLocked(),
                isHidden(),
                isReported(),
                isSponsored()
            )
        } else {
            null
        },
        isHidden = isVerified(),
        isReply = getParentId() != null
    )
    return CommentView.CommentData(
        currentIdentityId = currentIdentityId,
        currentIdentityType = currentIdentityType,
        pageOfficialAccount = creator.accountFragment.toAccountModel().pageOfficialAccount,
        accountVerifiedTime = creator.accountFragment.toAccountModel().verifiedTime,
        comment = commentView,
        statTarget = stat_target
    )
}

private fun CommentArticleFragment.getTextOrEmpty(): String {
    return content.orEmpty()
}

fun CommentArticleFragment.getCreatedAt(): Calendar? {
    return created_time
}

fun CommentArticleFragment.getParentId(): String? {
    return parent?.id
}

fun CommentArticleFragment.getParentStatus(): CommentArticleStatus? {
    return parent?.status
}

/**
 * Uses the fullscreen size for source, width and height, and returns null when the comment has no
 * photo.
 */
fun CommentArticleFragment.getPreviewPhoto(): PhotoInfo? {
    return photo?.let {
        PhotoInfo(
            photoId = it.id,
            photoUri = Uri.parse(it.sizeFullscreen.photoFragment.src),
            photoPixelateString = photo?.pixelate,
            photoW = it.sizeFullscreen.photoFragment.width,
            photoH = it.sizeFullscreen.photoFragment.height
        )
    }
}

/**
 * Same as the preview photo but built from the medium size.
 */
fun CommentArticleFragment.getCoverPhoto(): PhotoInfo? {
    return photo?.let {
        PhotoInfo(
            photoId = it.id,
            photoUri = Uri.parse(it.sizeM.photoFragment.src),
            photoPixelateString = it.pixelate,
            photoW = it.sizeM.photoFragment.width,
            photoH = it.sizeM.photoFragment.height
        )
    }
}

/**
 * Falls back to none when there is no reaction.
 */
fun CommentArticleFragment.getRating(): ReactionActionEnum {
    return reaction?.action ?: ReactionActionEnum.none
}

fun CommentArticleFragment.getReplyCount(): Int {
    return teaser_reactions.count
}

// The teaser's actions arrive as the schema's raw values.
fun CommentArticleFragment.getReplies(): MutableList<ReactionActionEnum> {
    // Null entries are skipped, each remaining action is matched through its string form, and the
    // result is a new mutable list.
    return teaser_reactions.actions.mapNotNull { it?.let { action -> ReactionActionEnum.fromRawValue(action.toString()) } }.toMutableList()
}

fun CommentArticleFragment.isVerified(): Boolean {
    return options?.hidden ?: false
}

/**
 * includeAuth defaults to true, so engagement data is included unless the caller opts out.
 */
fun CommentArticleFragment.toArticleComment(
    statTarget: String,
    articleId: String,
    currentIdentityId: String?,
    currentIdentityType: AuthorType?,
    cachedExpandableData: ExpandableTextView.ExpandableTextData?,
    replyTextMax: Int?,
    replyPrePopulate: CommentView.Comment.Block?,
    includeAuth: Boolean = true
): ArticleCommentItemView.Data {

    return ArticleCommentItemView.Data(
        articleId,
        toCommentView(
            currentIdentityId, currentIdentityType, cachedExpandableData, replyTextMax,
            replyPrePopulate, includeAuth
        ),
        statTarget
    )
}
