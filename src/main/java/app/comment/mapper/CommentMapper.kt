package app.comment.mapper

import android.net.Uri
import app.account4.toAccountModel
import app.feed.util.LinkifyTransformationMethod
import app.feed12.CommentArticleFragment
import app.fragment.UserIdentityFilterGroupFragment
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
 * Each getter converts creator.account again through toAccountModel.
 */
fun CommentArticleFragment.toAuthorInfo(): ProfilePhotoViewData {
    return ProfilePhotoViewData(
        authorId = getAuthorId(),
        authorType = getAuthorType(),
        authorName = getAuthorName().orEmpty(),
        authorPhoto = getAuthorPhoto()
    )
}

fun CommentArticleFragment.getAuthorId(): String {
    return toAccountModel(creator.account).id
}

fun CommentArticleFragment.getAuthorName(): String? {
    return toAccountModel(creator.account).name
}

fun CommentArticleFragment.getAuthorPhoto(): PhotoInfo? {
    return toAccountModel(creator.account).photo
}

fun CommentArticleFragment.getAuthorType(): AuthorType {
    return toAccountModel(creator.account).type
}

/**
 * A missing auth reads as false.
 */
fun CommentArticleFragment.isPinned(): Boolean {
    return auth?.canAnalyze ?: false
}

fun CommentArticleFragment.isLocked(): Boolean {
    return auth?.canBan ?: false
}

fun CommentArticleFragment.isHidden(): Boolean {
    return auth?.canDelete ?: false
}

fun CommentArticleFragment.isFeatured(): Boolean {
    return auth?.canEdit ?: false
}

/**
 * Unlike the other flags, a missing auth defaults to true here.
 */
fun CommentArticleFragment.isCommentable(): Boolean {
    return auth?.canEngage ?: true
}

fun CommentArticleFragment.isSponsored(): Boolean {
    return auth?.canFeedback ?: false
}

fun CommentArticleFragment.isReported(): Boolean {
    return auth?.canHide ?: false
}

fun CommentArticleFragment.toCommentView(
    currentIdentityId: String?,
    currentIdentityType: AuthorType?,
    cachedExpandableData: ExpandableTextView.ExpandableTextData?,
    replyTextMax: Int?,
    replyPrePopulate: CommentView.Comment.CommentBlock?,
    shouldIncludeAuth: Boolean
): CommentView.CommentData {
    val id = this.id
    // Cached expandable data is reused only while its text still equals the current content;
    // otherwise it is rebuilt, so edited content never shows stale text.
    val expandableText = cachedExpandableData?.takeIf { it.text == content } ?: run {
        ExpandableTextView.ExpandableTextData(
            text = getTextOrEmpty(),
            textOverflow = replyTextMax,
            expandText = ApplicationHolder.application.getString(R.string.all__dot_see_more),
            linkConfig = LinkifyTransformationMethod.LinkTransformationData(getTextOrEmpty()),
            statTarget = this.statTarget
        )
    }
    // Any status other than published, including unknown values, maps to REMOVED.
    val status = status.let {
        if (it == CommentArticleStatus.published) {
            CommentView.Comment.Status.PUBLISHED
        } else {
            CommentView.Comment.Status.REMOVED
        }
    }
    val parentId = getParentId()
    // Stays null when there is no parent; a parent whose status is null or not published maps to
    // REMOVED.
    val parentStatus = getParentId()?.let {
        if (getParentStatus() == CommentArticleStatus.published) {
            CommentView.Comment.Status.PUBLISHED
        } else {
            CommentView.Comment.Status.REMOVED
        }
    }
    val commentView = CommentView.Comment(
        text = expandableText,
        id = id,
        status = status,
        parentId = parentId,
        parentCommentState = replyPrePopulate,
        parentStatus = parentStatus,
        photo = getCoverPhoto(),
        previewPhoto = getPreviewPhoto(),
        createdTime = getCreatedAt(),
        authorId = toAuthorInfo().authorId,
        authorType = toAuthorInfo().authorType,
        name = toAuthorInfo().authorName,
        nameCode = getAuthorPhoto(),
        engagement = if (shouldIncludeAuth) {
            // Arguments are positional, and most are Booleans, so swapping two flags still
            // compiles but changes their meaning.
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
        isVerified = isVerified(),
        isDeletable = childComments != null || getParentId() != null
    )
    return CommentView.CommentData(
        currentIdentityId = currentIdentityId,
        currentIdentityType = currentIdentityType,
        isOfficialAccount = toAccountModel(creator.account).pageOfficialAccount,
        accountVerifiedTime = toAccountModel(creator.account).accountVerifiedTime,
        commentState = commentView,
        statTarget = statTarget
    )
}

/**
 * Null content becomes an empty string for both the displayed text and link detection.
 */
private fun CommentArticleFragment.getTextOrEmpty(): String {
    return content.orEmpty()
}

fun CommentArticleFragment.getCreatedAt(): Calendar? {
    return createdTime
}

fun CommentArticleFragment.getParentId(): String? {
    return parent?.id
}

fun CommentArticleFragment.getParentStatus(): CommentArticleStatus? {
    return parent?.status
}

/**
 * Uses the fullscreen size, while the cover uses sizeM; both return null when the comment has no
 * photo.
 */
fun CommentArticleFragment.getPreviewPhoto(): PhotoInfo? {
    return photo?.let {
        PhotoInfo(
            photoId = it.id,
            photoUri = Uri.parse(it.sizeFullscreen.data.url),
            pixelate = photo?.pixelate,
            width = it.sizeFullscreen.data.width,
            height = it.sizeFullscreen.data.height
        )
    }
}

fun CommentArticleFragment.getCoverPhoto(): PhotoInfo? {
    return photo?.let {
        PhotoInfo(
            photoId = it.id,
            photoUri = Uri.parse(it.sizeM.data.url),
            pixelate = it.pixelate,
            width = it.sizeM.data.width,
            height = it.sizeM.data.height
        )
    }
}

/**
 * No reaction maps to none rather than null.
 */
fun CommentArticleFragment.getRating(): ReactionActionEnum {
    return reaction?.action ?: ReactionActionEnum.none
}

fun CommentArticleFragment.getReplyCount(): Int {
    return teaserReactions.replyCount
}

fun CommentArticleFragment.getReplies(): List<UserIdentityFilterGroupFragment?> {
    return teaserReactions.replies
}

fun CommentArticleFragment.isVerified(): Boolean {
    return options?.hidden ?: false
}

/**
 * includeAuth defaults to true, so engagement is built unless the caller passes false.
 */
fun CommentArticleFragment.toArticleComment(
    statTarget: String,
    articleId: String,
    currentIdentityId: String?,
    currentIdentityType: AuthorType?,
    cachedExpandableData: ExpandableTextView.ExpandableTextData?,
    replyTextMax: Int?,
    replyPrePopulate: CommentView.Comment.CommentBlock?,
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
