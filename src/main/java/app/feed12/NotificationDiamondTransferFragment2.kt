/*
 * Holds one notification as a NotificationItem: a type name, an id that overrides the interface's,
 * the notified and acknowledged Calendar times, and one property per NotificationItem.On type.
 * Only diamondTransfer is non-nullable, so an instance cannot be built without that part, while
 * every other kind may be null. Because it is a data class, equals, hashCode, copy and the
 * component functions cover all constructor properties; only toString is written by hand.
 */
package app.feed12

import java.util.Calendar

/**
 * No property has a default, so every one must be passed, nulls included. The hand-written
 * toString joins each part by string concatenation in declaration order, so a null
 * acknowledgedTime prints as "acknowledged_time=null" and each Calendar appears through its own
 * toString; the label at the front is fixed text and does not follow a rename of the class.
 */
data class NotificationDiamondTransferFragment2(
    val typename: String,
    override val id: String,
    val notifiedTime: Calendar,
    val acknowledgedTime: Calendar?,
    val articleComment: NotificationItem.OnNotificationArticleComment?,
    val commentArticleReply: NotificationItem.OnNotificationCommentArticleReply?,
    val articleQuarantine: NotificationItem.OnNotificationArticleQuarantine?,
    val seriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine?,
    val articleQualify: NotificationItem.OnNotificationArticleQualify?,
    val articleShare: NotificationItem.OnNotificationArticleShare?,
    val pageShare: NotificationItem.OnNotificationPageShare?,
    val userShare: NotificationItem.OnNotificationUserShare?,
    val seriesShare: NotificationItem.OnNotificationSeriesShare?,
    val sponsorReview: NotificationItem.OnNotificationSponsorReview?,
    val diamondTransfer: NotificationItem.OnNotificationDiamondTransfer,
    val info: NotificationItem.OnNotificationInfo?,
    val paymentPay: NotificationItem.OnNotificationPaymentPay?,
    val pageAdmin: NotificationItem.OnNotificationPageAdmin?,
    val inboxMessage: NotificationItem.OnNotificationInboxMessage?,
    val questionAnswer: NotificationItem.OnNotificationQuestionAnswer?,
    val questionQuarantine: NotificationItem.OnNotificationQuestionQuarantine?,
    val agencyRequest: NotificationItem.OnNotificationAgencyRequest?,
    val businessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
    val questionShare: NotificationItem.OnNotificationQuestionShare?
) : NotificationItem {

    // Uses the GraphQL field names rather than the Kotlin property names
    override fun toString(): String =
        "NotificationDiamondTransferNotificationFragment(__typename=" + typename + ", id=" + id +
            ", notified_time=" + notifiedTime + ", acknowledged_time=" + acknowledgedTime +
            ", onNotificationArticleComment=" + articleComment +
            ", onNotificationCommentArticleReply=" + commentArticleReply +
            ", onNotificationArticleQuarantine=" + articleQuarantine +
            ", onNotificationSeriesQuarantine=" + seriesQuarantine +
            ", onNotificationArticleQualify=" + articleQualify +
            ", onNotificationArticleShare=" + articleShare +
            ", onNotificationPageShare=" + pageShare +
            ", onNotificationUserShare=" + userShare +
            ", onNotificationSeriesShare=" + seriesShare +
            ", onNotificationSponsorReview=" + sponsorReview +
            ", onNotificationDiamondTransfer=" + diamondTransfer +
            ", onNotificationInfo=" + info +
            ", onNotificationPaymentPay=" + paymentPay +
            ", onNotificationPageAdmin=" + pageAdmin +
            ", onNotificationInboxMessage=" + inboxMessage +
            ", onNotificationQuestionAnswer=" + questionAnswer +
            ", onNotificationQuestionQuarantine=" + questionQuarantine +
            ", onNotificationAgencyRequest=" + agencyRequest +
            ", onNotificationBusinessAdmin=" + businessAdmin +
            ", onNotificationQuestionShare=" + questionShare + ")"
}
