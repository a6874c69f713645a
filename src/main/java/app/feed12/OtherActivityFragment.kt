package app.feed12

import java.util.Calendar

/**
 * Every onActivity field is nullable; __typename is the only member that does not override
 * Activity2.
 */
data class OtherActivityFragment(
    val __typename: String,
    override val id: String,
    override val logged_time: Calendar,
    override val onActivityFollow: Activity2.Follow?,
    override val onActivityReaction: Activity2.Reaction?,
    override val onActivityBookmark: Activity2.Bookmark?,
    override val onActivityComment: Activity2.CommentActivity2?,
    override val onActivitySubscribe: Activity2.SubscribeActivity?,
    override val onActivityReview: Activity2.ReviewActivity?
) : Activity2
