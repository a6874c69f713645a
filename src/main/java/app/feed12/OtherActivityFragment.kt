/*
 * Carries one activity record and satisfies Activity2 by forwarding each of its properties to a
 * constructor field. timestamp forwards to logged_time, and each nullable per-kind property
 * forwards to the matching onActivity value.
 */
package app.feed12

import java.util.Calendar

/**
 * Every onActivity field is nullable; Activity2's members read them.
 */
data class OtherActivityFragment(
    val __typename: String,
    override val id: String,
    val logged_time: Calendar,
    val onActivityFollow: Activity2.OnActivityFollow?,
    val onActivityReaction: Activity2.OnActivityReaction?,
    val onActivityBookmark: Activity2.OnActivityBookmark?,
    val onActivityComment: Activity2.OnActivityComment?,
    val onActivitySubscribe: Activity2.OnActivitySubscribe?,
    val onActivityReview: Activity2.OnActivityReview?
) : Activity2 {
    /**
     * These getters keep no state of their own. A copy() with a new logged_time or onActivity
     * value therefore changes the Activity2 view as well.
     */
    override val timestamp: Calendar get() = logged_time
    override val follow: Activity2.OnActivityFollow? get() = onActivityFollow
    override val reaction: Activity2.OnActivityReaction? get() = onActivityReaction
    override val bookmark: Activity2.OnActivityBookmark? get() = onActivityBookmark
    override val comment: Activity2.OnActivityComment? get() = onActivityComment
    override val subscribe: Activity2.OnActivitySubscribe? get() = onActivitySubscribe
    override val review: Activity2.OnActivityReview? get() = onActivityReview
}
