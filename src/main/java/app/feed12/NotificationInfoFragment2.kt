/*
 * Holds the notification variant in which the general notification info part is always present.
 * Each other notification kind appears as an optional per-type property next to the shared id,
 * typename and times. Only id overrides a member of NotificationItem. The other properties belong
 * to this class alone, and toString shows them under response-style labels.
 */
package app.feed12

import java.util.Calendar

/**
 * notifiedTime is required while acknowledgedTime may be null. Among the per-type parts, only
 * notificationInfo is non-null and every other one is nullable. Data-class equality compares all
 * constructor properties, including each nullable part, so two instances differing only in one
 * per-type part are unequal.
 */
data class NotificationInfoFragment2(
    val typename: String,
    public override val id: String,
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
    val diamondTransfer: NotificationItem.OnNotificationDiamondTransfer?,
    val notificationInfo: NotificationItem.OnNotificationInfo,
    val paymentPay: NotificationItem.OnNotificationPaymentPay?,
    val pageAdmin: NotificationItem.OnNotificationPageAdmin?,
    val inboxMessage: NotificationItem.OnNotificationInboxMessage?,
    val questionAnswer: NotificationItem.OnNotificationQuestionAnswer?,
    val questionQuarantine: NotificationItem.OnNotificationQuestionQuarantine?,
    val agencyRequest: NotificationItem.OnNotificationAgencyRequest?,
    val businessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
    val questionShare: NotificationItem.OnNotificationQuestionShare?,
): NotificationItem {

    // Replaces the generated toString. Labels follow response names rather than property names,
    // for example notified_time for notifiedTime and onNotificationQuestionShare for
    // questionShare. The property names are fixed in the literal text, so renaming a property does
    // not rename its label.
    override fun toString(): String = "NotificationInfoNotificationFragment(__typename=$typename, " +
            "id=$id, notified_time=$notifiedTime, acknowledged_time=$acknowledgedTime, " +
            "onNotificationArticleComment=$articleComment, onNotificationCommentArticleReply=$commentArticleReply, " +
            "onNotificationArticleQuarantine=$articleQuarantine, onNotificationSeriesQuarantine=$seriesQuarantine, " +
            "onNotificationArticleQualify=$articleQualify, onNotificationArticleShare=$articleShare, " +
            "onNotificationPageShare=$pageShare, onNotificationUserShare=$userShare, " +
            "onNotificationSeriesShare=$seriesShare, onNotificationSponsorReview=$sponsorReview, " +
            "onNotificationDiamondTransfer=$diamondTransfer, onNotificationInfo=$notificationInfo, " +
            "onNotificationPaymentPay=$paymentPay, onNotificationPageAdmin=$pageAdmin, " +
            "onNotificationInboxMessage=$inboxMessage, onNotificationQuestionAnswer=$questionAnswer, " +
            "onNotificationQuestionQuarantine=$questionQuarantine, onNotificationAgencyRequest=$agencyRequest, "+
            "onNotificationBusinessAdmin=$businessAdmin, onNotificationQuestionShare=$questionShare)"

}
