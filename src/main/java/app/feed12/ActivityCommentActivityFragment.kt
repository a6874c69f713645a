package app.feed12

import java.util.Calendar

/**
 * comment is the only activity variant that is never null. The others are null when absent.
 */
data class ActivityCommentActivityFragment(
	val typename: String,
	override val id: String,
	val loggedTime: Calendar,
	override val follow: Follow?,
	override val reaction: ReactionFragment?,
	override val bookmark: Bookmark?,
	override val comment: CommentActivity2,
	override val subscribe: SubscribeActivity?,
	override val review: ReviewActivity?) : Activity2 {
	/**
	 * Returns the same Calendar instance as loggedTime, so a change through one shows through the
	 * other.
	 */
	override val timestamp: Calendar
		get() = loggedTime

	/**
	 * Labels use the GraphQL field names.
	 */
	override fun toString(): String =
		"ActivityCommentActivityFragment(__typename=" + typename + ", id=" + id + ", logged_time=" + loggedTime +
			", onActivityFollow=" + follow + ", onActivityReaction=" + reaction + ", onActivityBookmark=" + bookmark +
			", onActivityComment=" + comment + ", onActivitySubscribe=" + subscribe + ", onActivityReview=" + review + ")"
}
