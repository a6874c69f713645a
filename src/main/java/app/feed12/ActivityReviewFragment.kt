package app.feed12

import java.util.Calendar

/**
 * review is the one non-null activity variant; the others may be null.
 */
internal data class ActivityReviewFragment(
    val typename: String,
    public override val id: String,
    override val timestamp: Calendar,
    override val follow: Activity2.Follow?,
    override val reaction: Activity2.Reaction?,
    override val bookmark: Activity2.Bookmark?,
    override val comment: Activity2.CommentActivity2?,
    override val subscribe: Activity2.SubscribeActivity?,
    override val review: Activity2.ReviewActivity,
): Activity2 {

    /**
     * timestamp is printed under the response name logged_time.
     */
    override fun toString(): String = "ActivityReviewActivityFragment(__typename=$typename, " +
        "id=$id, logged_time=$timestamp, onActivityFollow=$follow, " +
        "onActivityReaction=$reaction, onActivityBookmark=$bookmark, " +
        "onActivityComment=$comment, onActivitySubscribe=$subscribe, " +
        "onActivityReview=$review)"

}
