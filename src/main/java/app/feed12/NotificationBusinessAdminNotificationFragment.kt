/*
 * Holds one notification record: __typename, id and notified_time are required, acknowledged_time
 * may be null, and twenty per-kind fragment properties follow. As a data class it derives
 * equality, hashCode, copy and componentN from all twenty-four constructor properties in
 * declaration order. It implements NotificationItem, whose id it overrides.
 */
package app.feed12

import java.util.Calendar

/**
 * onNotificationBusinessAdmin is the only non-nullable fragment, so constructing this type needs
 * that fragment present; every other fragment may be null.
 */
data class NotificationBusinessAdminNotificationFragment(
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
    val onNotificationPaymentPay: NotificationItem.OnNotificationPaymentPay?,
    val onNotificationPageAdmin: NotificationItem.OnNotificationPageAdmin?,
    val onNotificationInboxMessage: NotificationItem.OnNotificationInboxMessage?,
    val onNotificationQuestionAnswer: NotificationItem.OnNotificationQuestionAnswer?,
    val onNotificationQuestionQuarantine: NotificationItem.OnNotificationQuestionQuarantine?,
    val onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest?,
    val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin,
    val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?,
) : NotificationItem
