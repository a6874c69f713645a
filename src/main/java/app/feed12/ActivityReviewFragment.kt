/*
 * Holds the activity variant whose review part is always present, with the five other activity
 * parts optional.
 */
package app.feed12

import java.util.Calendar

/**
 * Implements Activity2 through the overridden properties, while typename stays a plain property of
 * this class.
 */
internal data class ActivityReviewFragment(
    val typename: String,
    public override val id: String,
    override val timestamp: Calendar,
    override val follow: Activity2.OnActivityFollow?,
    override val reaction: Activity2.OnActivityReaction?,
    override val bookmark: Activity2.OnActivityBookmark?,
    override val comment: Activity2.OnActivityComment?,
    override val subscribe: Activity2.OnActivitySubscribe?,
    override val review: Activity2.OnActivityReview,
): Activity2 {

    /**
     * Replaces the data-class default so the output shows response-style labels such as
     * logged_time for timestamp and onActivityReview for review.
     */
    override fun toString(): String = "ActivityReviewActivityFragment(__typename=$typename, " +
        "id=$id, logged_time=$timestamp, onActivityFollow=$follow, " +
        "onActivityReaction=$reaction, onActivityBookmark=$bookmark, " +
        "onActivityComment=$comment, onActivitySubscribe=$subscribe, " +
        "onActivityReview=$review)"

}
