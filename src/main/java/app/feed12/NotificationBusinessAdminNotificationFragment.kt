package app.feed12

import java.util.Calendar

/**
 * One value per notification. __typename names the concrete type. Each on* field carries the data
 * of the matching type condition, or null when __typename does not match it. id and notified_time
 * are required, and acknowledged_time may be null. The class also implements NotificationItem
 * through its id.
 */
data class NotificationBusinessAdminNotificationFragment(
    val __typename: String,
    override val id: String,
    val notified_time: Calendar,
    val acknowledged_time: Calendar?,
    val onNotificationArticleComment: NotificationItem.NotificationArticleComment?,
    val onNotificationCommentArticleReply: NotificationItem.NotificationCommentArticleReply?,
    val onNotificationArticleQuarantine: NotificationItem.NotificationArticleQuarantine?,
    val onNotificationSeriesQuarantine: NotificationItem.SeriesQuarantineNotification?,
    val onNotificationArticleQualify: NotificationItem.NotificationArticleQualify?,
    val onNotificationArticleShare: NotificationItem.NotificationArticleShare?,
    val onNotificationPageShare: NotificationItem.NotificationPageShare?,
    val onNotificationUserShare: NotificationItem.NotificationUserShare?,
    val onNotificationSeriesShare: NotificationItem.NotificationSeriesShare?,
    val onNotificationSponsorReview: NotificationItem.NotificationSponsorReview?,
    val onNotificationDiamondTransfer: NotificationItem.NotificationDiamondTransfer?,
    val onNotificationInfo: NotificationItem.NotificationInfo?,
    val onNotificationPaymentPay: NotificationItem.NotificationPaymentPay?,
    val onNotificationPageAdmin: NotificationItem.NotificationPageAdmin?,
    val onNotificationInboxMessage: NotificationItem.NotificationInboxMessage?,
    val onNotificationQuestionAnswer: NotificationItem.NotificationQuestionAnswer?,
    val onNotificationQuestionQuarantine: NotificationItem.NotificationQuestionQuarantine?,
    val onNotificationAgencyRequest: NotificationItem.NotificationAgencyRequest?,
    val onNotificationBusinessAdmin: NotificationItem.NotificationBusinessAdmin,
    val onNotificationQuestionShare: NotificationItem.NotificationQuestionShare?,
) : NotificationItem
