package app.feed12

import java.util.Calendar

/**
 * Only the follow payload is required; the other activity kinds stay nullable, and each private
 * field is exposed through its Activity2 override.
 */
data class ActivityFollowActivityFragment(
    val __typename: String,
    override val id: String,
    private val logged_time: Calendar,
    private val onActivityFollow: Activity2.Follow,
    private val onActivityReaction: Activity2.Reaction?,
    private val onActivityBookmark: Activity2.Bookmark?,
    private val onActivityComment: Activity2.CommentActivity2?,
    private val onActivitySubscribe: Activity2.SubscribeActivity?,
    private val onActivityReview: Activity2.ReviewActivity?
) : Activity2 {

    /**
     * logged_time is surfaced to Activity2 as timestamp.
     */
    override val timestamp: Calendar
        get() = logged_time

    override val follow: Activity2.Follow
        get() = onActivityFollow

    override val reaction: Activity2.Reaction?
        get() = onActivityReaction

    override val bookmark: Activity2.Bookmark?
        get() = onActivityBookmark

    override val comment: Activity2.CommentActivity2?
        get() = onActivityComment

    override val subscribe: Activity2.SubscribeActivity?
        get() = onActivitySubscribe

    override val review: Activity2.ReviewActivity?
        get() = onActivityReview
}
