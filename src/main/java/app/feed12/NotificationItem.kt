/*
 * Models notification entries as a sealed interface that requires a string id and also extends
 * n0_2.a_2, plus one nested data class for each notification kind. Each nested class pairs a
 * __typename string with exactly one fragment object carrying that kind's data. The nested classes
 * declare no supertype, so they do not themselves implement NotificationItem.
 */
package app.feed12

import app.coroutine.context.n0_2

/**
 * Because the interface is sealed, its direct implementations must be declared in this same
 * package and module, so a when over NotificationItem can be exhaustive without an else branch.
 */
sealed interface NotificationItem : n0_2.a_2 {
	/**
	 * Every implementation must supply this id. Nothing in this file constrains its format or
	 * uniqueness.
	 */
	val id: String
	/**
	 * The generated equals, hashCode and copy cover both properties. Two wrappers with the same
	 * typename but different fragments therefore compare unequal, and the same holds for every
	 * nested class below.
	 */
	data class OnNotificationAgencyRequest(
		val __typename: String,
		val notificationAgencyRequestFragment: NotificationAgencyRequestFragment,
	)
	data class OnNotificationArticleComment(
		val __typename: String,
		val notificationArticleCommentFragment: NotificationArticleCommentFragment,
	)
	data class OnNotificationArticleQualify(
		val __typename: String,
		val notificationQualifiedArticleFragment: NotificationQualifiedArticleFragment,
	)
	data class OnNotificationArticleQuarantine(
		val __typename: String,
		val notificationQuarantinedArticleFragment: QuarantinedArticleFragment,
	)
	data class OnNotificationArticleShare(
		val __typename: String,
		val notificationArticleShareFragment: NotificationArticleShareFragment,
	)
	data class OnNotificationBusinessAdmin(
		val __typename: String,
		val notificationBusinessAdminFragment: NotificationBusinessAdminFragment,
	)
	data class OnNotificationCommentArticleReply(
		val __typename: String,
		val notificationCommentArticleReplyFragment: NotificationCommentArticleReplyFragment,
	)
	data class OnNotificationDiamondTransfer(
		val __typename: String,
		val notificationDiamondTransferFragment: NotificationDiamondTransferFragment,
	)
	data class OnNotificationInboxMessage(
		val __typename: String,
		val notificationInboxMessageFragment: NotificationInboxMessageFragment,
	)
	data class OnNotificationInfo(
		val __typename: String,
		val notificationInfoFragment: NotificationInfoFragment,
	)
	data class OnNotificationPageAdmin(
		val __typename: String,
		val notificationPageAdmin: NotificationPageAdmin,
	)
	data class OnNotificationPageShare(
		val __typename: String,
		val notificationPageShareFragment: NotificationPageShareFragment,
	)
	data class OnNotificationPaymentPay(
		val __typename: String,
		val notificationPaymentPay: NotificationPaymentPay,
	)
	data class OnNotificationQuestionAnswer(
		val __typename: String,
		val notificationQuestionAnswerFragment: NotificationQuestionAnswerFragment,
	)
	data class OnNotificationQuestionQuarantine(
		val __typename: String,
		val notificationQuestionQuarantineFragment: NotificationQuestionQuarantineFragment,
	)
	data class OnNotificationQuestionShare(
		val __typename: String,
		val notificationQuestionShareFragment: NotificationQuestionShareFragment,
	)
	data class OnNotificationSeriesQuarantine(
		val __typename: String,
		val notificationQuarantinedSeriesFragment:NotificationQuarantinedSeriesFragment,
	)
	data class OnNotificationSeriesShare(
		val __typename: String,
		val notificationSeriesShareFragment:NotificationSeriesShareFragment,
	)
	data class OnNotificationSponsorReview(
		val __typename: String,
		val notificationReviewedSponsorFragment:ReviewedSponsorFragment,
	)
	/**
	 * Both properties are non-null, so a wrapper like this one can only be built once both a
	 * typename and a fragment of the matching type exist.
	 */
	data class OnNotificationUserShare(
		val __typename: String,
		val notificationUserShareFragment: NotificationUserShareFragment,
	)
}
