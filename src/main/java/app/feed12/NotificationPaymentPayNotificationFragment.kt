package app.feed12

import java.util.Calendar

/**
 * Payment-pay variant of NotificationFragment. onNotificationPaymentPay is non-null, so code
 * holding this type can read it without a check, while every other on-type branch stays nullable.
 * notified_time is always set; acknowledged_time may be null.
 */
data class NotificationPaymentPayNotificationFragment(
    val __typename: String,
    override val id: String,
    val notified_time: Calendar,
    val acknowledged_time: Calendar?,
    val onNotificationArticleComment: NotificationFragment.OnNotificationArticleComment?,
    val onNotificationCommentArticleReply: NotificationFragment.OnNotificationCommentArticleReply?,
    val onNotificationArticleQuarantine: NotificationFragment.OnNotificationArticleQuarantine?,
    val onNotificationSeriesQuarantine: NotificationFragment.OnNotificationSeriesQuarantine?,
    val onNotificationArticleQualify: NotificationFragment.OnNotificationArticleQualify?,
    val onNotificationArticleShare: NotificationFragment.OnNotificationArticleShare?,
    val onNotificationPageShare: NotificationFragment.OnNotificationPageShare?,
    val onNotificationUserShare: NotificationFragment.OnNotificationUserShare?,
    val onNotificationSeriesShare: NotificationFragment.OnNotificationSeriesShare?,
    val onNotificationSponsorReview: NotificationFragment.OnNotificationSponsorReview?,
    val onNotificationDiamondTransfer: NotificationFragment.OnNotificationDiamondTransfer?,
    val onNotificationInfo: NotificationFragment.OnNotificationInfo?,
    val onNotificationPaymentPay: NotificationFragment.OnNotificationPaymentPay,
    val onNotificationPageAdmin: NotificationFragment.OnNotificationPageAdmin?,
    val onNotificationInboxMessage: NotificationFragment.OnNotificationInboxMessage?,
    val onNotificationQuestionAnswer: NotificationFragment.OnNotificationQuestionAnswer?,
    val onNotificationQuestionQuarantine: NotificationFragment.OnNotificationQuestionQuarantine?,
    val onNotificationAgencyRequest: NotificationFragment.OnNotificationAgencyRequest?,
    val onNotificationBusinessAdmin: NotificationFragment.OnNotificationBusinessAdmin?,
    val onNotificationQuestionShare: NotificationFragment.OnNotificationQuestionShare?
) : NotificationItem
