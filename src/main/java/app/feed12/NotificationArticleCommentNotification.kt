/*
 * Models one notification whose concrete type carries the article-comment part, alongside nullable
 * slots for every other notification variant. As a data class it gets equals, hashCode and copy
 * over all constructor properties, and it satisfies NotificationItem through the id override. The
 * two Calendar properties hold the passed-in java.util.Calendar references as they are, so
 * mutating such an object after construction changes this value's equality and hash as well.
 */
package app.feed12

import app.feed12.NotificationItem.OnNotificationAgencyRequest
import app.feed12.NotificationItem.OnNotificationArticleComment
import app.feed12.NotificationItem.OnNotificationArticleQualify
import app.feed12.NotificationItem.OnNotificationArticleQuarantine
import app.feed12.NotificationItem.OnNotificationArticleShare
import app.feed12.NotificationItem.OnNotificationBusinessAdmin
import app.feed12.NotificationItem.OnNotificationCommentArticleReply
import app.feed12.NotificationItem.OnNotificationDiamondTransfer
import app.feed12.NotificationItem.OnNotificationInboxMessage
import app.feed12.NotificationItem.OnNotificationInfo
import app.feed12.NotificationItem.OnNotificationPageAdmin
import app.feed12.NotificationItem.OnNotificationPageShare
import app.feed12.NotificationItem.OnNotificationPaymentPay
import app.feed12.NotificationItem.OnNotificationQuestionAnswer
import app.feed12.NotificationItem.OnNotificationQuestionQuarantine
import app.feed12.NotificationItem.OnNotificationQuestionShare
import app.feed12.NotificationItem.OnNotificationSeriesQuarantine
import app.feed12.NotificationItem.OnNotificationSeriesShare
import app.feed12.NotificationItem.OnNotificationSponsorReview
import app.feed12.NotificationItem.OnNotificationUserShare
import java.util.Calendar

/**
 * Besides __typename and id, only notified_time and onNotificationArticleComment are required.
 * acknowledged_time and every other part may be null. id implements the member of
 * NotificationItem.
 */
data class NotificationArticleCommentNotification(
    val __typename: String,
    override val id: String,
    val notified_time: Calendar,
    val acknowledged_time: Calendar?,
    val onNotificationArticleComment: OnNotificationArticleComment,
    val onNotificationCommentArticleReply: OnNotificationCommentArticleReply?,
    val onNotificationArticleQuarantine: OnNotificationArticleQuarantine?,
    val onNotificationSeriesQuarantine: OnNotificationSeriesQuarantine?,
    val onNotificationArticleQualify: OnNotificationArticleQualify?,
    val onNotificationArticleShare: OnNotificationArticleShare?,
    val onNotificationPageShare: OnNotificationPageShare?,
    val onNotificationUserShare: OnNotificationUserShare?,
    val onNotificationSeriesShare: OnNotificationSeriesShare?,
    val onNotificationSponsorReview: OnNotificationSponsorReview?,
    val onNotificationDiamondTransfer: OnNotificationDiamondTransfer?,
    val onNotificationInfo: OnNotificationInfo?,
    val onNotificationPaymentPay: OnNotificationPaymentPay?,
    val onNotificationPageAdmin: OnNotificationPageAdmin?,
    val onNotificationInboxMessage: OnNotificationInboxMessage?,
    val onNotificationQuestionAnswer: OnNotificationQuestionAnswer?,
    val onNotificationQuestionQuarantine: OnNotificationQuestionQuarantine?,
    val onNotificationAgencyRequest: OnNotificationAgencyRequest?,
    val onNotificationBusinessAdmin: OnNotificationBusinessAdmin?,
    val onNotificationQuestionShare: OnNotificationQuestionShare?
) : NotificationItem {
    // Replaces the generated data-class toString, so any property added to the constructor must
    // also be added here by hand or it will be left out of the output. The text starts with the
    // label NotificationArticleCommentNotificationFragment, not the class name, and lists the
    // properties in constructor order; absent variants print as "null", so a plain comment
    // notification shows "onNotificationCommentArticleReply=null" and so on. The Calendar values
    // print through Calendar.toString, which produces long strings.
    override fun toString(): String =
        "NotificationArticleCommentNotificationFragment(__typename=$__typename, id=$id, notified_time=" +
            "$notified_time, acknowledged_time=$acknowledged_time, onNotificationArticleComment=" +
            "$onNotificationArticleComment, onNotificationCommentArticleReply=$onNotificationCommentArticleReply, " +
            "onNotificationArticleQuarantine=$onNotificationArticleQuarantine, onNotificationSeriesQuarantine=" +
            "$onNotificationSeriesQuarantine, onNotificationArticleQualify=$onNotificationArticleQualify, " +
            "onNotificationArticleShare=$onNotificationArticleShare, onNotificationPageShare=" +
            "$onNotificationPageShare, onNotificationUserShare=$onNotificationUserShare, " +
            "onNotificationSeriesShare=$onNotificationSeriesShare, onNotificationSponsorReview=" +
            "$onNotificationSponsorReview, onNotificationDiamondTransfer=$onNotificationDiamondTransfer, " +
            "onNotificationInfo=$onNotificationInfo, onNotificationPaymentPay=$onNotificationPaymentPay, " +
            "onNotificationPageAdmin=$onNotificationPageAdmin, onNotificationInboxMessage=" +
            "$onNotificationInboxMessage, onNotificationQuestionAnswer=$onNotificationQuestionAnswer, " +
            "onNotificationQuestionQuarantine=$onNotificationQuestionQuarantine, onNotificationAgencyRequest=" +
            "$onNotificationAgencyRequest, onNotificationBusinessAdmin=$onNotificationBusinessAdmin, " +
            "onNotificationQuestionShare=$onNotificationQuestionShare)"
}
