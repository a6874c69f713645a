/*
 * Holds one notification of the payment-pay kind: a typename, an id, the notified time and an
 * optional acknowledged time as Calendar values, and one slot per NotificationItem variant.
 */
package app.feed12

import java.util.Calendar

/**
 * Every variant slot is nullable except onNotificationPaymentPay, so an instance can only be built
 * with that variant present. The other slots, such as onNotificationArticleComment or
 * onNotificationInboxMessage, may carry data or stay null. The id overrides a member of
 * NotificationItem, and acknowledged_time may be null whereas notified_time may not.
 */
data class NotificationPaymentPayNotificationFragment(
    val __typename: String,
    override val id: String,
    val notified_time: Calendar,
    val acknowledged_time: Calendar?,
    val onNotificationArticleComment: NotificationItem.OnNotificationArticleComment?,
    val onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply?,
    val onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine?,
    val onNotificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine?,
    val onNotificationArticleQualify: NotificationItem.OnNotificationArticleQualify?,
    val onNotificationArticleShare: NotificationItem.OnNotificationArticleShare?,
    val onNotificationPageShare: NotificationItem.OnNotificationPageShare?,
    val onNotificationUserShare: NotificationItem.OnNotificationUserShare?,
    val onNotificationSeriesShare: NotificationItem.OnNotificationSeriesShare?,
    val onNotificationSponsorReview: NotificationItem.OnNotificationSponsorReview?,
    val onNotificationDiamondTransfer: NotificationItem.OnNotificationDiamondTransfer?,
    val onNotificationInfo: NotificationItem.OnNotificationInfo?,
    val onNotificationPaymentPay: NotificationItem.OnNotificationPaymentPay,
    val onNotificationPageAdmin: NotificationItem.OnNotificationPageAdmin?,
    val onNotificationInboxMessage: NotificationItem.OnNotificationInboxMessage?,
    val onNotificationQuestionAnswer: NotificationItem.OnNotificationQuestionAnswer?,
    val onNotificationQuestionQuarantine: NotificationItem.OnNotificationQuestionQuarantine?,
    val onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest?,
    val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
    val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?
) : NotificationItem
