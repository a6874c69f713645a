/*
 * Represents a notification whose sponsor-review part is always present, alongside a type name, an
 * id, a notified time, an optional acknowledged time and nineteen other optional variant parts.
 * Each variant part is an independent nullable value; the constructor places no rule on how many
 * are set beyond the required sponsor review. Equality and hashing walk the same twenty-four
 * properties in the same order, so two instances that are equal always produce the same hash, and
 * toString lists them all under one label.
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
 * Of the twenty variant parameters, onNotificationSponsorReview is the only non-null one;
 * notifiedTime is also required, while acknowledgedTime may be null when there is no
 * acknowledgement.
 */
class NotificationSponsorReviewFragment(
    val typename: String,
    override val id: String,
    val notifiedTime: Calendar,
    val acknowledgedTime: Calendar?,
    val onNotificationArticleComment: OnNotificationArticleComment?,
    val onNotificationCommentArticleReply: OnNotificationCommentArticleReply?,
    val onNotificationArticleQuarantine: OnNotificationArticleQuarantine?,
    val onNotificationSeriesQuarantine: OnNotificationSeriesQuarantine?,
    val onNotificationArticleQualify: OnNotificationArticleQualify?,
    val onNotificationArticleShare: OnNotificationArticleShare?,
    val onNotificationPageShare: OnNotificationPageShare?,
    val onNotificationUserShare: OnNotificationUserShare?,
    val onNotificationSeriesShare: OnNotificationSeriesShare?,
    val onNotificationSponsorReview: OnNotificationSponsorReview,
    val onNotificationDiamondTransfer: OnNotificationDiamondTransfer?,
    val onNotificationInfo: OnNotificationInfo?,
    val onNotificationPaymentPay: OnNotificationPaymentPay?,
    val onNotificationPageAdmin: OnNotificationPageAdmin?,
    val onNotificationInboxMessage: OnNotificationInboxMessage?,
    val onNotificationQuestionAnswer: OnNotificationQuestionAnswer?,
    val onNotificationQuestionQuarantine: OnNotificationQuestionQuarantine?,
    val onNotificationAgencyRequest: OnNotificationAgencyRequest?,
    val onNotificationBusinessAdmin: OnNotificationBusinessAdmin?,
    val onNotificationQuestionShare: OnNotificationQuestionShare?,
) : NotificationItem {
    // Checks typename, id and the two times first, then the twenty variant parts in declaration
    // order, and returns false at the first mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSponsorReviewFragment) return false
        if (typename != other.typename) return false
        if (id != other.id) return false
        // Calendar equality compares the instant along with the calendar's settings such as time
        // zone, so the same moment stored with different time zones counts as a difference here.
        if (notifiedTime != other.notifiedTime) return false
        // Two null acknowledged times count as equal.
        if (acknowledgedTime != other.acknowledgedTime) return false
        if (onNotificationArticleComment != other.onNotificationArticleComment) return false
        if (onNotificationCommentArticleReply != other.onNotificationCommentArticleReply) return false
        if (onNotificationArticleQuarantine != other.onNotificationArticleQuarantine) return false
        if (onNotificationSeriesQuarantine != other.onNotificationSeriesQuarantine) return false
        if (onNotificationArticleQualify != other.onNotificationArticleQualify) return false
        if (onNotificationArticleShare != other.onNotificationArticleShare) return false
        if (onNotificationPageShare != other.onNotificationPageShare) return false
        if (onNotificationUserShare != other.onNotificationUserShare) return false
        if (onNotificationSeriesShare != other.onNotificationSeriesShare) return false
        if (onNotificationSponsorReview != other.onNotificationSponsorReview) return false
        if (onNotificationDiamondTransfer != other.onNotificationDiamondTransfer) return false
        if (onNotificationInfo != other.onNotificationInfo) return false
        if (onNotificationPaymentPay != other.onNotificationPaymentPay) return false
        if (onNotificationPageAdmin != other.onNotificationPageAdmin) return false
        if (onNotificationInboxMessage != other.onNotificationInboxMessage) return false
        if (onNotificationQuestionAnswer != other.onNotificationQuestionAnswer) return false
        if (onNotificationQuestionQuarantine != other.onNotificationQuestionQuarantine) return false
        if (onNotificationAgencyRequest != other.onNotificationAgencyRequest) return false
        if (onNotificationBusinessAdmin != other.onNotificationBusinessAdmin) return false
        if (onNotificationQuestionShare != other.onNotificationQuestionShare) return false
        return true
    }

    // Uses the same property order as equals and adds 0 for each null; for example, with only
    // typename t, id i, notifiedTime n and sponsor review s set, X = 31²·t + 31·i + n and the
    // result is (31¹¹·X + s)·31¹⁰ in wrapping Int arithmetic.
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        // Calendar's hash follows its current state, so changing the held Calendar after hashing
        // gives a different value.
        result = 31 * result + notifiedTime.hashCode()
        result = 31 * result + (acknowledgedTime?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleComment?.hashCode() ?: 0)
        result = 31 * result + (onNotificationCommentArticleReply?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleQuarantine?.hashCode() ?: 0)
        result = 31 * result + (onNotificationSeriesQuarantine?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleQualify?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleShare?.hashCode() ?: 0)
        result = 31 * result + (onNotificationPageShare?.hashCode() ?: 0)
        result = 31 * result + (onNotificationUserShare?.hashCode() ?: 0)
        result = 31 * result + (onNotificationSeriesShare?.hashCode() ?: 0)
        // Has no null fallback because the sponsor-review part is non-null by its type.
        result = 31 * result + onNotificationSponsorReview.hashCode()
        result = 31 * result + (onNotificationDiamondTransfer?.hashCode() ?: 0)
        result = 31 * result + (onNotificationInfo?.hashCode() ?: 0)
        result = 31 * result + (onNotificationPaymentPay?.hashCode() ?: 0)
        result = 31 * result + (onNotificationPageAdmin?.hashCode() ?: 0)
        result = 31 * result + (onNotificationInboxMessage?.hashCode() ?: 0)
        result = 31 * result + (onNotificationQuestionAnswer?.hashCode() ?: 0)
        result = 31 * result + (onNotificationQuestionQuarantine?.hashCode() ?: 0)
        result = 31 * result + (onNotificationAgencyRequest?.hashCode() ?: 0)
        result = 31 * result + (onNotificationBusinessAdmin?.hashCode() ?: 0)
        result = 31 * result + (onNotificationQuestionShare?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints under a label that differs from the class name, uses snake_case for the two time
        // fields, and shows each Calendar through its own lengthy toString.
        return "NotificationSponsorReviewNotificationFragment(" +
            "__typename=$typename, " +
            "id=$id, " +
            "notified_time=$notifiedTime, " +
            "acknowledged_time=$acknowledgedTime, " +
            "onNotificationArticleComment=$onNotificationArticleComment, " +
            "onNotificationCommentArticleReply=$onNotificationCommentArticleReply, " +
            "onNotificationArticleQuarantine=$onNotificationArticleQuarantine, " +
            "onNotificationSeriesQuarantine=$onNotificationSeriesQuarantine, " +
            "onNotificationArticleQualify=$onNotificationArticleQualify, " +
            "onNotificationArticleShare=$onNotificationArticleShare, " +
            "onNotificationPageShare=$onNotificationPageShare, " +
            "onNotificationUserShare=$onNotificationUserShare, " +
            "onNotificationSeriesShare=$onNotificationSeriesShare, " +
            "onNotificationSponsorReview=$onNotificationSponsorReview, " +
            "onNotificationDiamondTransfer=$onNotificationDiamondTransfer, " +
            "onNotificationInfo=$onNotificationInfo, " +
            "onNotificationPaymentPay=$onNotificationPaymentPay, " +
            "onNotificationPageAdmin=$onNotificationPageAdmin, " +
            "onNotificationInboxMessage=$onNotificationInboxMessage, " +
            "onNotificationQuestionAnswer=$onNotificationQuestionAnswer, " +
            "onNotificationQuestionQuarantine=$onNotificationQuestionQuarantine, " +
            "onNotificationAgencyRequest=$onNotificationAgencyRequest, " +
            "onNotificationBusinessAdmin=$onNotificationBusinessAdmin, " +
            "onNotificationQuestionShare=$onNotificationQuestionShare)"
    }
}
