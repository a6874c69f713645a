/*
 * Holds one notification record whose agency-request part is always present, and gives it value
 * semantics. The constructor stores every field as a read-only property. The equals, hashCode and
 * toString methods each walk those same fields in declaration order, so two instances with equal
 * fields compare equal and hash alike. Only typename, id, notifiedTime and
 * onNotificationAgencyRequest are non-null; acknowledgedTime and every other on… branch may be
 * null, and equals and hashCode both treat null as an ordinary value. A field added to the
 * constructor has to be added to all three methods to keep them consistent.
 */
package app.feed12

import java.util.Calendar

/**
 * Implements NotificationItem and overrides its id. onNotificationAgencyRequest is the one on…
 * branch typed as non-null, so an instance cannot be built without it, while all the sibling
 * branches are optional.
 */
class NotificationAgencyRequestNotificationFragmentImpl (
    val typename: String,
    override val id: String,
    val notifiedTime: Calendar,
    val acknowledgedTime: Calendar?,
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
    val onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest,
    val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
    val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?
    ): NotificationItem {


    // Compares field by field in declaration order and returns false at the first mismatch, so the
    // string checks on typename and id run before the Calendar and nested branch objects. Each !=
    // uses the field type's own equals and is null-safe: two nulls match, while a null against a
    // non-null does not.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance always equals itself without any field being compared.
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only instances of exactly this
        // class; it also rejects null.
        if (other !is NotificationAgencyRequestNotificationFragmentImpl) return false
        if (this.typename != other.typename) {
            return false
        } else if (this.id != other.id) {
            return false
        } else if (this.notifiedTime != other.notifiedTime) {
            // Reached when the two notifiedTime Calendars differ under Calendar.equals, which
            // compares settings such as time zone as well as the instant, so the same moment held
            // in two zones counts as different.
            return false
        } else if (this.acknowledgedTime != other.acknowledgedTime) {
            return false
        } else if (this.onNotificationArticleComment != other.onNotificationArticleComment) {
            return false
        } else if (this.onNotificationCommentArticleReply != other.onNotificationCommentArticleReply) {
            return false
        } else if (this.onNotificationArticleQuarantine != other.onNotificationArticleQuarantine) {
            return false
        } else if (this.onNotificationSeriesQuarantine != other.onNotificationSeriesQuarantine) {
            return false
        } else if (this.onNotificationArticleQualify != other.onNotificationArticleQualify) {
            return false
        } else if (this.onNotificationArticleShare != other.onNotificationArticleShare) {
            return false
        } else if (this.onNotificationPageShare != other.onNotificationPageShare) {
            return false
        } else if (this.onNotificationUserShare != other.onNotificationUserShare) {
            return false
        } else if (this.onNotificationSeriesShare != other.onNotificationSeriesShare) {
            return false
        } else if (this.onNotificationSponsorReview != other.onNotificationSponsorReview) {
            return false
        } else if (this.onNotificationDiamondTransfer != other.onNotificationDiamondTransfer) {
            return false
        } else if (this.onNotificationInfo != other.onNotificationInfo) {
            return false
        } else if (this.onNotificationPaymentPay != other.onNotificationPaymentPay) {
            return false
        } else if (this.onNotificationPageAdmin != other.onNotificationPageAdmin) {
            return false
        } else if (this.onNotificationInboxMessage != other.onNotificationInboxMessage) {
            return false
        } else if (this.onNotificationQuestionAnswer != other.onNotificationQuestionAnswer) {
            return false
        } else if (this.onNotificationQuestionQuarantine != other.onNotificationQuestionQuarantine) {
            return false
        } else if (this.onNotificationAgencyRequest != other.onNotificationAgencyRequest) {
            return false
        } else if (this.onNotificationBusinessAdmin != other.onNotificationBusinessAdmin) {
            return false
        } else {
            // Once every earlier field has matched, the comparison of the last field decides the
            // result directly.
            return this.onNotificationQuestionShare == other.onNotificationQuestionShare
        }
    }

    // Folds in exactly the fields that equals compares, so instances that are equal always produce
    // the same hash.
    override fun hashCode(): Int {
        // Seeds with the hash of typename, then each step multiplies by 31 and adds the next
        // field's hash. For example, a typename hash of 1 and an id hash of 2 give 1*31+2 = 33
        // before notifiedTime is folded in. Int arithmetic wraps silently on overflow rather than
        // failing.
        var result = this.typename.hashCode()
        result = result * 31 + this.id.hashCode()
        result = result * 31 + this.notifiedTime.hashCode()
        // A nullable field adds 0 when it is null, which matches equals, where two nulls count as
        // equal.
        result = result * 31 + (this.acknowledgedTime?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationArticleComment?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationCommentArticleReply?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationArticleQuarantine?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationSeriesQuarantine?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationArticleQualify?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationArticleShare?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationPageShare?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationUserShare?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationSeriesShare?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationSponsorReview?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationDiamondTransfer?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationInfo?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationPaymentPay?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationPageAdmin?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationInboxMessage?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationQuestionAnswer?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationQuestionQuarantine?.hashCode() ?: 0)
        // No null fallback is needed here because onNotificationAgencyRequest is declared
        // non-null.
        result = result * 31 + this.onNotificationAgencyRequest.hashCode()
        result = result * 31 + (this.onNotificationBusinessAdmin?.hashCode() ?: 0)
        result = result * 31 + (this.onNotificationQuestionShare?.hashCode() ?: 0)
        // The result depends on field order, so reordering these lines changes every hash even
        // though equality stays the same.
        return result
    }

    // Builds a readable dump of every field. The labels __typename, notified_time and
    // acknowledged_time differ from the property names, and the prefix omits the Impl suffix. Null
    // branches print as "null" through string concatenation, and the Calendars print through their
    // own toString.
    override fun toString(): String {
        return "NotificationAgencyRequestNotificationFragment(__typename=" + this.typename + ", id=" + this.id + ", notified_time=" + this.notifiedTime + ", acknowledged_time=" + this.acknowledgedTime + ", onNotificationArticleComment=" + this.onNotificationArticleComment + ", onNotificationCommentArticleReply=" + this.onNotificationCommentArticleReply + ", onNotificationArticleQuarantine=" + this.onNotificationArticleQuarantine + ", onNotificationSeriesQuarantine=" + this.onNotificationSeriesQuarantine + ", onNotificationArticleQualify=" + this.onNotificationArticleQualify + ", onNotificationArticleShare=" + this.onNotificationArticleShare + ", onNotificationPageShare=" + this.onNotificationPageShare + ", onNotificationUserShare=" + this.onNotificationUserShare + ", onNotificationSeriesShare=" + this.onNotificationSeriesShare + ", onNotificationSponsorReview=" + this.onNotificationSponsorReview + ", onNotificationDiamondTransfer=" + this.onNotificationDiamondTransfer + ", onNotificationInfo=" + this.onNotificationInfo + ", onNotificationPaymentPay=" + this.onNotificationPaymentPay + ", onNotificationPageAdmin=" + this.onNotificationPageAdmin + ", onNotificationInboxMessage=" + this.onNotificationInboxMessage + ", onNotificationQuestionAnswer=" + this.onNotificationQuestionAnswer + ", onNotificationQuestionQuarantine=" + this.onNotificationQuestionQuarantine + ", onNotificationAgencyRequest=" + this.onNotificationAgencyRequest + ", onNotificationBusinessAdmin=" + this.onNotificationBusinessAdmin + ", onNotificationQuestionShare=" + this.onNotificationQuestionShare + ")"
    }


}
