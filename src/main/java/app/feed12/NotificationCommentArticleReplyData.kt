/*
 * Holds one notification whose comment-article-reply part is required while every other per-type
 * part is optional, and gives it value semantics. equals and hashCode both walk the same
 * twenty-four properties in the same order, so two instances are equal, and hash alike, exactly
 * when every property matches. toString prints all of them under the keys __typename,
 * notified_time and acknowledged_time, which match the JSON names the reading side uses. The type
 * implements NotificationItem and overrides its id; every property is a val set once by the
 * constructor.
 */
package app.feed12

import java.util.Calendar

/**
 * Only typename, id, notifiedTime and onNotificationCommentArticleReply are non-nullable;
 * acknowledgedTime and the other nineteen per-type parts may be null. Constructor arguments are
 * stored with no checks.
 */
class NotificationCommentArticleReplyData(
        val typename: String,
        override val id: String,
        val notifiedTime: Calendar,
        val acknowledgedTime: Calendar?,
        val onNotificationArticleComment: NotificationItem.OnNotificationArticleComment?,
        val onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply,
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
        val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
        val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?
) : NotificationItem {

    // Identity short-circuits first, and any object that is not this class, including null and
    // other NotificationItem implementations, gives false. The rest is an && chain that stops at
    // the first mismatch; Kotlin == treats two nulls as equal and a null against a non-null as
    // unequal. The Calendar fields use Calendar.equals, which compares the instant and calendar
    // settings such as the time zone, so the same moment stored in two zones does not match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationCommentArticleReplyData) return false
        return typename == other.typename &&
                id == other.id &&
                notifiedTime == other.notifiedTime &&
                acknowledgedTime == other.acknowledgedTime &&
                onNotificationArticleComment == other.onNotificationArticleComment &&
                onNotificationCommentArticleReply == other.onNotificationCommentArticleReply &&
                onNotificationArticleQuarantine == other.onNotificationArticleQuarantine &&
                onNotificationSeriesQuarantine == other.onNotificationSeriesQuarantine &&
                onNotificationArticleQualify == other.onNotificationArticleQualify &&
                onNotificationArticleShare == other.onNotificationArticleShare &&
                onNotificationPageShare == other.onNotificationPageShare &&
                onNotificationUserShare == other.onNotificationUserShare &&
                onNotificationSeriesShare == other.onNotificationSeriesShare &&
                onNotificationSponsorReview == other.onNotificationSponsorReview &&
                onNotificationDiamondTransfer == other.onNotificationDiamondTransfer &&
                onNotificationInfo == other.onNotificationInfo &&
                onNotificationPaymentPay == other.onNotificationPaymentPay &&
                onNotificationPageAdmin == other.onNotificationPageAdmin &&
                onNotificationInboxMessage == other.onNotificationInboxMessage &&
                onNotificationQuestionAnswer == other.onNotificationQuestionAnswer &&
                onNotificationQuestionQuarantine == other.onNotificationQuestionQuarantine &&
                onNotificationAgencyRequest == other.onNotificationAgencyRequest &&
                onNotificationBusinessAdmin == other.onNotificationBusinessAdmin &&
                onNotificationQuestionShare == other.onNotificationQuestionShare
    }

    // Folds each property into result with the multiply-by-31 step, in the same order equals
    // compares them, and a null part adds 0, so equal objects always hash the same; Int overflow
    // just wraps. For example, if typename hashes to 2 and id to 3, the second step gives 31 * 2 +
    // 3 = 65, and a null acknowledgedTime later adds 0 after its multiply. Calendar is mutable, so
    // changing a stored calendar in place changes this hash while the object sits in a hash-based
    // collection.
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + notifiedTime.hashCode()
        result = 31 * result + (acknowledgedTime?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleComment?.hashCode() ?: 0)
        // No null fallback here, because this part is non-nullable.
        result = 31 * result + onNotificationCommentArticleReply.hashCode()
        result = 31 * result + (onNotificationArticleQuarantine?.hashCode() ?: 0)
        result = 31 * result + (onNotificationSeriesQuarantine?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleQualify?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleShare?.hashCode() ?: 0)
        result = 31 * result + (onNotificationPageShare?.hashCode() ?: 0)
        result = 31 * result + (onNotificationUserShare?.hashCode() ?: 0)
        result = 31 * result + (onNotificationSeriesShare?.hashCode() ?: 0)
        result = 31 * result + (onNotificationSponsorReview?.hashCode() ?: 0)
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

    // Builds one string of every property in constructor order, with null parts printed as the
    // text null. The label and the snake_case keys are fixed text, not derived from the class or
    // property names, so renaming a property leaves this output unchanged.
    override fun toString(): String {
        return "NotificationCommentArticleReplyNotificationFragment(__typename=$typename, id=$id, notified_time=$notifiedTime, " +
                "acknowledged_time=$acknowledgedTime, onNotificationArticleComment=$onNotificationArticleComment, " +
                "onNotificationCommentArticleReply=$onNotificationCommentArticleReply, onNotificationArticleQuarantine=$onNotificationArticleQuarantine, " +
                "onNotificationSeriesQuarantine=$onNotificationSeriesQuarantine, onNotificationArticleQualify=$onNotificationArticleQualify, " +
                "onNotificationArticleShare=$onNotificationArticleShare, onNotificationPageShare=$onNotificationPageShare, " +
                "onNotificationUserShare=$onNotificationUserShare, onNotificationSeriesShare=$onNotificationSeriesShare, " +
                "onNotificationSponsorReview=$onNotificationSponsorReview, onNotificationDiamondTransfer=$onNotificationDiamondTransfer, " +
                "onNotificationInfo=$onNotificationInfo, onNotificationPaymentPay=$onNotificationPaymentPay, " +
                "onNotificationPageAdmin=$onNotificationPageAdmin, onNotificationInboxMessage=$onNotificationInboxMessage, " +
                "onNotificationQuestionAnswer=$onNotificationQuestionAnswer, onNotificationQuestionQuarantine=$onNotificationQuestionQuarantine, " +
                "onNotificationAgencyRequest=$onNotificationAgencyRequest, onNotificationBusinessAdmin=$onNotificationBusinessAdmin, " +
                "onNotificationQuestionShare=$onNotificationQuestionShare)"
    }
}
