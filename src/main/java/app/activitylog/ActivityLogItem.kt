/*
 * Turns one activity record into the display values for one activity-log row: icon, colours,
 * photo, summary name, description sentence, detail text and image address. All values except
 * textColorRes are computed once, eagerly, in the order they are declared. Several of them read
 * ones declared earlier: action, photo and summary. The fragment's runtime subtype picks the text
 * fields, and the mapped ActivityAction picks the colours and the description. A Context is needed
 * only to format string resources.
 */
package app.activitylog

import android.content.Context
import app.account4.toAccountShort
import app.activitymapper.toAction
import app.activitymapper.toPhotoInfo
import app.activitymapper.toTitle
import app.feed.question.QuestionFeedMapper
import app.feed12.Activity2
import app.feed12.ActivityBookmarkActivityFragment
import app.feed12.ActivityCommentActivityFragment
import app.feed12.ActivityFollowActivityFragment
import app.feed12.ActivityReactionActivityFragmentImpl
import app.feed12.ActivityReviewFragment
import app.feed12.ActivitySubscribeActivityFragment
import app.feed12.OtherActivityFragment
import app.location.displayName
import app.schema.ReactionActionEnum as ReactionType
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

class ActivityLogItem(private val fragment: Activity2, private val context: Context) {

    /**
     * Each subtype carries the ids a row needs for its type of activity; toAction(fragment) picks
     * the subtype. The when blocks for backgroundColorRes and description list every subtype plus
     * null and have no else branch, so adding a subtype will not compile until both are extended.
     */
    sealed class ActivityAction {
        /**
         * parentId and blockId decide which of four description sentences a comment gets.
         */
        data class ActivityComment(
            val articleId: String,
            val parentId: String?,
            val blockId: String?,
            val commentId: String,
            val authorId: String,
            val authorTypes: AuthorType
        ) : ActivityAction()

        data class ActivityBookmarkArticle(val articleId: String) : ActivityAction()
        data class ActivityBookmarkLocation(val locationId: String) : ActivityAction()
        data class ActivityBookmarkSeries(val seriesId: String) : ActivityAction()
        data class ActivityFollowAccount(val accountId: String, val authorType: AuthorType) : ActivityAction()
        data class ActivityFollowTopic(val topicId: String) : ActivityAction()
        data class ActivityReactionArticle(val articleId: String, val parentCommentId: String?, val commentId: String?) : ActivityAction()
        data class ActivityReactionSeries(val seriesId: String) : ActivityAction()
        data class ActivityReview(val locationId: String) : ActivityAction()
        data class ActivitySubscription(val questionId: String) : ActivityAction()
    }

    private val sourceId = fragment.id
    private val timestamp: Calendar = fragment.timestamp

    val itemId: String = fragment.id
    /**
     * Only follow activities can supply a photo, and toPhotoInfo may still give none; every other
     * subtype yields null.
     */
    val photo: PhotoInfo? = when (fragment) {
        is ActivityFollowActivityFragment -> toPhotoInfo(fragment.follow)
        is ActivityCommentActivityFragment -> null
        is ActivityReactionActivityFragmentImpl -> null
        is ActivityBookmarkActivityFragment -> null
        is ActivitySubscribeActivityFragment -> null
        is ActivityReviewFragment -> null
        is OtherActivityFragment -> null
        else -> null
    }
    /**
     * A null action means the record maps to none of the known actions: no background or text
     * colour, and an empty description.
     */
    val action: ActivityAction? = toAction(fragment)
    val isFollowAccount = action is ActivityAction.ActivityFollowAccount
    /**
     * Needs photo to be set already, since properties are initialized in declaration order. A
     * topic follow without a photo counts as not a topic follow here.
     */
    val isFollowTopic: Boolean = action is ActivityAction.ActivityFollowTopic && photo != null
    /**
     * Always the exact opposite of (isFollowAccount || isFollowTopic). For example, a topic follow
     * with a null photo gives isFollowTopic false and useDefaultImage true.
     */
    val useDefaultImage: Boolean = action !is ActivityAction.ActivityFollowAccount && (action !is ActivityAction.ActivityFollowTopic || photo == null)

    // Drawable resource ids of the icon shown for the activity type
    val iconRes: Int? = fragment.reaction?.let {
        // The first non-null value in the chain wins, so a reaction takes priority over bookmark,
        // comment, subscribe, follow and review. A reaction type not listed here gives null and
        // falls through to the next branch. A follow gets an icon only when action is a topic
        // follow, so account follows get none. For comments, a comment with neither block nor
        // parent gets one icon and any other comment gets a second icon.
        when (it.reaction_action) {
            ReactionType.like -> 2131231491
            ReactionType.love -> 2131231492
            ReactionType.haha -> 2131231489
            ReactionType.wow -> 2131231494
            ReactionType.sad -> 2131231493
            ReactionType.got_idea -> 2131231490
            else -> null
        }
    }
            ?: fragment.bookmark?.let { 2131231452 }
            ?: fragment.comment?.let { if (it.comment?.block == null && it.comment?.parent == null) 2131231453 else 2131231477 }
            ?: fragment.subscribe?.let { 2131231300 }
            ?: fragment.follow?.takeIf { action is ActivityAction.ActivityFollowTopic }?.let { 2131231179 }
            ?: fragment.review?.let { 2131231474 }

    /**
     * Reactions and follows use the primary container colour. Bookmarks, subscriptions, reviews
     * and comments use blue.
     */
    val backgroundColorRes = when (action) {
        is ActivityAction.ActivityReactionArticle -> R.color.containerPrimary
        is ActivityAction.ActivityReactionSeries -> R.color.containerPrimary
        is ActivityAction.ActivityFollowAccount -> R.color.containerPrimary
        is ActivityAction.ActivityFollowTopic -> R.color.containerPrimary
        is ActivityAction.ActivityBookmarkSeries -> R.color.containerBlue
        is ActivityAction.ActivityBookmarkLocation -> R.color.containerBlue
        is ActivityAction.ActivityBookmarkArticle -> R.color.containerBlue
        is ActivityAction.ActivitySubscription -> R.color.containerBlue
        is ActivityAction.ActivityReview -> R.color.containerBlue
        is ActivityAction.ActivityComment -> R.color.containerBlue
        null -> null
    }

    /**
     * A getter, so it is worked out again on each read. It returns white for exactly the actions
     * that get the blue background and null for all others, including a null action.
     */
    val textColorRes: Int?
        get() = when (action) {
            is ActivityAction.ActivityBookmarkSeries -> R.color.white
            is ActivityAction.ActivityBookmarkLocation -> R.color.white
            is ActivityAction.ActivityBookmarkArticle -> R.color.white
            is ActivityAction.ActivitySubscription -> R.color.white
            is ActivityAction.ActivityReview -> R.color.white
            is ActivityAction.ActivityComment -> R.color.white
            else -> null
        }

    // Titles longer than 35 characters are cut and end with "..."
    val summary = when (fragment) {
        is ActivityBookmarkActivityFragment -> fragment.bookmark.article?.creator?.accountShortFragment?.toAccountShort()?.name
                ?: fragment.bookmark.series?.page?.pageOnAccountShortFragment?.name
                ?: fragment.bookmark.location?.locationFragment?.displayName()
                ?: ""
        is ActivityCommentActivityFragment -> when {
            // The name comes from the parent comment's creator when there is a parent. Otherwise
            // it comes from the article's creator. A missing name becomes the empty string through
            // the elvis operator after the when.
            fragment.comment.comment?.parent?.id != null -> fragment.comment.comment?.parent?.creator?.accountShortFragment?.toAccountShort()?.name
            fragment.comment.comment?.parent != null -> fragment.comment.comment?.parent?.creator?.accountShortFragment?.toAccountShort()?.name
            fragment.comment.comment?.block != null -> fragment.comment.comment?.article?.creator?.accountShortFragment?.toAccountShort()?.name
            else -> fragment.comment.comment?.article?.creator?.accountShortFragment?.toAccountShort()?.name
        } ?: ""
        is ActivityFollowActivityFragment -> toTitle(fragment.follow)
        is ActivityReactionActivityFragmentImpl -> fragment.reaction.comment?.creator?.accountShortFragment?.toAccountShort()?.name ?: fragment.reaction.article?.creator?.accountShortFragment?.toAccountShort()?.name ?: fragment.reaction.series?.page?.pageOnAccountShortFragment?.name ?: ""
        is ActivitySubscribeActivityFragment -> fragment.subscribe?.question?.questionFragment?.creator?.name ?: ""
        is ActivityReviewFragment -> fragment.review.review?.location?.locationFragment?.displayName() ?: ""
        is OtherActivityFragment -> ""
        else -> ""
    }.let { rawTitle ->
        if (rawTitle.length > 35)
            // A 40-character name keeps its first 35 characters. Any whitespace at the cut is
            // trimmed before "..." is added, so the result is at most 38 characters. A name of
            // exactly 35 characters is left as it is.
            rawTitle.substring(0, 35).trim() + "..." else rawTitle
    }

    /**
     * Each sentence is formatted with the already truncated summary, so summary must stay declared
     * above this property.
     */
    val description = when (action) {
        is ActivityAction.ActivityReactionArticle -> when {
            // Reactions carrying a commentId are described as reactions to a comment; the rest are
            // described as reactions to a post.
            action.commentId != null -> context.getString(R.string.activity_log__description_comment_reacted, summary) ?: context.getString(R.string.activity_log__description_post_reacted, summary)
            else -> context.getString(R.string.activity_log__description_post_reacted, summary)
        }
        is ActivityAction.ActivityReactionSeries -> context.getString(R.string.activity_log__description_series_reacted, summary)
        is ActivityAction.ActivityFollowAccount -> context.getString(R.string.activity_log__description_start_following, summary)
        is ActivityAction.ActivityFollowTopic -> context.getString(R.string.activity_log__description_joining_community, summary)
        is ActivityAction.ActivityBookmarkSeries -> context.getString(R.string.activity_log__description_series_bookmarked, summary)
        is ActivityAction.ActivityBookmarkLocation -> context.getString(R.string.activity_log__description_location_bookmarked, summary)
        is ActivityAction.ActivityBookmarkArticle -> context.getString(R.string.activity_log__description_post_bookmarked, summary)
        is ActivityAction.ActivitySubscription -> context.getString(R.string.activity_log__description_question_subscribed, summary)
        is ActivityAction.ActivityReview -> context.getString(R.string.activity_log__description_location_reviewed, summary)
        is ActivityAction.ActivityComment -> when {
            // Checked in order: parent and block together, then parent only, then block only, then
            // neither. For example, parentId "p" with blockId null gives the comment-replied
            // sentence.
            action.parentId != null && action.blockId != null -> context.getString(R.string.activity_log__description_reply_replied, summary)
            action.parentId != null -> context.getString(R.string.activity_log__description_comment_replied, summary)
            action.blockId != null -> context.getString(R.string.activity_log__description_post_replied, summary)
            else -> context.getString(R.string.activity_log__description_post_commented, summary)
        }
        // Without a mapped action there is no sentence, only the empty string.
        null -> ""
    }
    /**
     * Reactions fall back to the empty string, while the other subtypes can be null. Comment and
     * review text is passed through the double-quote string resource before display.
     */
    val detail = when (fragment) {
        is ActivityFollowActivityFragment -> null
        is ActivityReactionActivityFragmentImpl -> fragment.reaction.comment?.content ?: fragment.reaction.article?.teaser?.title ?: fragment.reaction.series?.profile?.title ?: ""
        is ActivitySubscribeActivityFragment -> fragment.subscribe?.question?.questionFragment?.let { QuestionFeedMapper.asTeaserQuestion(it) }?.title
        is ActivityBookmarkActivityFragment -> fragment.bookmark.article?.teaser?.title ?: fragment.bookmark.series?.profile?.title
        is ActivityCommentActivityFragment -> fragment.comment.comment?.content?.let { context.getString(R.string.all__string_double_quote, it) }
        is ActivityReviewFragment -> fragment.review.review?.reviewLocationFragment?.content?.let { context.getString(R.string.all__string_double_quote, it) }
        is OtherActivityFragment -> null
        else -> null
    }
    /**
     * Only bookmarks of a location and reviews of a location supply a value, namely the location's
     * address. A bookmark of an article or series leaves it null.
     */
    val imageUrl = when (fragment) {
        is ActivityBookmarkActivityFragment -> fragment.bookmark.location?.locationFragment?.address
        is ActivityReviewFragment -> fragment.review.review?.location?.locationFragment?.address
        is ActivityFollowActivityFragment -> null
        is ActivityReactionActivityFragmentImpl -> null
        is ActivitySubscribeActivityFragment -> null
        is ActivityCommentActivityFragment -> null
        is OtherActivityFragment -> null
        else -> null
    }

}
