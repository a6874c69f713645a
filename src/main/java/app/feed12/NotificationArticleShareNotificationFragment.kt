/*
 * Holds one notification as a value that implements NotificationItem: a typename string, the
 * overriding id, a required notified time and an optional acknowledged time. It also carries one
 * slot per notification variant. onNotificationArticleShare is the only non-nullable slot, and
 * every other variant slot may be null.
 */
package app.feed12

import java.util.Calendar

/**
 * As a data class, its equality, hashCode and copy cover every constructor property, including
 * both Calendar timestamps and all variant slots, so two instances are equal only when all of them
 * match.
 */
data class NotificationArticleShareNotificationFragment(
        val __typename: String,
        override val id: String,
        val notified_time: Calendar,
        val acknowledged_time: Calendar?,
        val onNotificationArticleComment: NotificationItem.OnNotificationArticleComment?,
        val onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply?,
        val onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine?,
        val onNotificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine?,
        val onNotificationArticleQualify: NotificationItem.OnNotificationArticleQualify?,
        val onNotificationArticleShare: NotificationItem.OnNotificationArticleShare,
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
        val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
        val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?
): NotificationItem
