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
    override val onActivityFollow: Activity2.OnActivityFollow?,
    override val onActivityReaction: Activity2.OnActivityReaction?,
    override val onActivityBookmark: Activity2.OnActivityBookmark?,
    override val onActivityComment: Activity2.OnActivityComment?,
    override val onActivitySubscribe: Activity2.OnActivitySubscribe?,
    override val onActivityReview: Activity2.OnActivityReview?
) : Activity2
