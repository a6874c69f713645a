/*
 * Data class carrying a notification's type name, id, notified and acknowledged times, and a
 * nested value for each of twenty variant types from NotificationItem. Only the
 * onNotificationArticleQuarantine slot is non-nullable, so every instance must carry that variant,
 * while each of the other nineteen variant slots may be null.
 */
package app.feed12

import java.util.Calendar

/**
 * Being a data class, its equals, hashCode and copy cover all twenty-four constructor values,
 * including both Calendar times, so two instances are equal only when every variant slot and
 * timestamp matches. id is the one parameter that overrides a NotificationItem member, and
 * acknowledged_time may be null while notified_time may not.
 */
data class NotificationArticleQuarantineNotificationFragment(
        val __typename: String,
        override val  id: String,
        val notified_time: Calendar,
        val acknowledged_time: Calendar?,
        val onNotificationArticleComment: NotificationItem.OnNotificationArticleComment?,
        val onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply?,
        val onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine,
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
        val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
        val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?
) : NotificationItem
