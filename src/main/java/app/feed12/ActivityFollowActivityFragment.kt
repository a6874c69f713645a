/*
 * Holds one feed activity record and exposes it through Activity2. Each override returns the
 * matching constructor field unchanged, and logged_time is surfaced as timestamp.
 */
package app.feed12

import java.util.Calendar

data class ActivityFollowActivityFragment(
    val __typename: String,
    override val id: String,
    private val logged_time: Calendar,
    private val onActivityFollow: Activity2.OnActivityFollow,
    private val onActivityReaction: Activity2.OnActivityReaction?,
    private val onActivityBookmark: Activity2.OnActivityBookmark?,
    private val onActivityComment: Activity2.OnActivityComment?,
    private val onActivitySubscribe: Activity2.OnActivitySubscribe?,
    private val onActivityReview: Activity2.OnActivityReview?
) : Activity2 {

    override val timestamp: Calendar
        get() = logged_time

    /**
     * Only follow is non-null here, so callers can read it without a null check. The other
     * activity parts may each be absent.
     */
    override val follow: Activity2.OnActivityFollow
        get() = onActivityFollow

    override val reaction: Activity2.OnActivityReaction?
        get() = onActivityReaction

    override val bookmark: Activity2.OnActivityBookmark?
        get() = onActivityBookmark

    override val comment: Activity2.OnActivityComment?
        get() = onActivityComment

    override val subscribe: Activity2.OnActivitySubscribe?
        get() = onActivitySubscribe

    override val review: Activity2.OnActivityReview?
        get() = onActivityReview
}
