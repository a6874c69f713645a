/*
 * Holds one comment activity as an Activity2. The comment part is required, and the parts for the
 * other activity kinds are nullable.
 */
package app.feed12

import java.util.Calendar

data class ActivityCommentActivityFragment(
	val typename: String,
	override val id: String,
	val loggedTime: Calendar,
	override val follow: Activity2.OnActivityFollow?,
	override val reaction: Activity2.OnActivityReaction?,
	override val bookmark: Activity2.OnActivityBookmark?,
	override val comment: Activity2.OnActivityComment,
	override val subscribe: Activity2.OnActivitySubscribe?,
	override val review: Activity2.OnActivityReview?) : Activity2 {
	/**
	 * Activity2 callers read timestamp, and this getter returns loggedTime unchanged.
	 */
	override val timestamp: Calendar
		get() = loggedTime

	/**
	 * Prints the GraphQL field names, such as __typename and logged_time, instead of the Kotlin
	 * property names.
	 */
	override fun toString(): String =
		"ActivityCommentActivityFragment(__typename=" + typename + ", id=" + id + ", logged_time=" + loggedTime +
			", onActivityFollow=" + follow + ", onActivityReaction=" + reaction + ", onActivityBookmark=" + bookmark +
			", onActivityComment=" + comment + ", onActivitySubscribe=" + subscribe + ", onActivityReview=" + review + ")"
}
