package app.activitymapper

import android.net.Uri
import app.account4.toAccountShort
import app.account4.toPageAccount
import app.account4.toUserAccount
import app.activitylog.ActivityLogItem.ActivityAction
import app.feed12.Activity2
import app.feed12.ActivityBookmarkActivityFragment
import app.feed12.ActivityCommentActivityFragment
import app.feed12.ActivityFollowActivityFragment
import app.feed12.ActivityReactionActivityFragmentImpl
import app.feed12.ActivityReviewFragment
import app.feed12.ActivitySubscribeActivityFragment
import app.location.LocationMapper
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo

/**
 * Reads an activity-log entry for ActivityLogItem: the target of the action (the ids the row opens),
 * and the name and photo of a followed page, user or topic. An entry whose target is missing, or
 * of another kind, has no action.
 */
fun toAction(fragment: Activity2): ActivityAction? = when (fragment) {
    is ActivityCommentActivityFragment -> fragment.comment.comment?.let { comment ->
        val author = comment.creator.accountShortFragment.toAccountShort()
        ActivityAction.ActivityComment(comment.article.id, comment.parent?.id, comment.block, comment.id, author.id, author.type)
    }
    is ActivityBookmarkActivityFragment -> fragment.bookmark.article?.let { ActivityAction.ActivityBookmarkArticle(it.id) }
        ?: fragment.bookmark.series?.let { ActivityAction.ActivityBookmarkSeries(it.id) }
        ?: fragment.bookmark.location?.let { ActivityAction.ActivityBookmarkLocation(LocationMapper.toLocationId(it.locationFragment)) }
    is ActivityFollowActivityFragment -> fragment.follow.page?.let { ActivityAction.ActivityFollowAccount(it.pageOnAccountFragment.id, AuthorType.PAGE) }
        ?: fragment.follow.user?.let { ActivityAction.ActivityFollowAccount(it.userOnAccountFragment.id, AuthorType.USER) }
        ?: fragment.follow.topic?.let { ActivityAction.ActivityFollowTopic(it.topicShortFragment.id) }
    // A reaction to a comment opens the comment in its article; its parent is set for a reply.
    is ActivityReactionActivityFragmentImpl -> fragment.reaction.comment?.let { ActivityAction.ActivityReactionArticle(it.article.id, it.parent?.id, it.id) }
        ?: fragment.reaction.article?.let { ActivityAction.ActivityReactionArticle(it.id, null, null) }
        ?: fragment.reaction.series?.let { ActivityAction.ActivityReactionSeries(it.id) }
    is ActivityReviewFragment -> fragment.review.review?.let { ActivityAction.ActivityReview(LocationMapper.toLocationId(it.location.locationFragment)) }
    is ActivitySubscribeActivityFragment -> fragment.subscribe?.question?.let { ActivityAction.ActivitySubscription(it.questionFragment.questionTeaserFragment.id) }
    else -> null
}

/** The name of the followed page, user or topic; "" when it has none. */
fun toTitle(follow: Activity2.OnActivityFollow): String =
    follow.page?.pageOnAccountFragment?.name
        ?: follow.user?.userOnAccountFragment?.name
        ?: follow.topic?.topicShortFragment?.name
        ?: ""

/** The small profile photo of the followed page or user, or the topic's photo. */
fun toPhotoInfo(follow: Activity2.OnActivityFollow): PhotoInfo? =
    follow.page?.pageOnAccountFragment?.toPageAccount()?.photoProfileS
        ?: follow.user?.userOnAccountFragment?.toUserAccount()?.photoProfileS
        ?: follow.topic?.topicShortFragment?.profile?.photo?.let {
            val size = it.sizeS.photoFragment
            PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
        }
