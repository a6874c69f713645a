/*
 * Holds one notification item in which the question quarantine fragment is always present, along
 * with the common fields and a nullable slot for each other notification kind. Instances are plain
 * values: equals, hashCode and toString are written out by hand over all 24 properties in the same
 * order. Two objects are therefore equal exactly when every property is equal. Among the fragment
 * slots, only onNotificationQuestionQuarantine is non-null.
 */
package app.feed12

import java.util.Calendar

/**
 * id is the one property declared override, so it is the only one here that implements a member of
 * NotificationItem.
 */
class NotificationQuestionQuarantineFragment2(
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
    val onNotificationQuestionQuarantine: NotificationItem.OnNotificationQuestionQuarantine,
    val onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest?,
    val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
    val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?
) : NotificationItem {
    public override fun equals(other: Any?): Boolean {
        // The identity check returns early without comparing the 24 properties.
        if (this === other) return true
        // Kotlin classes are final unless marked open, so only instances of this exact class get
        // past this check, even if another NotificationItem holds the same values.
        if (other !is NotificationQuestionQuarantineFragment2) return false
        if (typename != other.typename) return false
        if (id != other.id) return false
        // Calendar comparison uses java.util.Calendar.equals, which compares both the time value
        // and calendar settings such as the time zone, so the same instant in two zones counts as
        // different.
        if (notifiedTime != other.notifiedTime) return false
        // Nullable properties compare with Kotlin's ==, so two nulls are equal and null never
        // equals a non-null value.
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

    // Combines the property hashes in the same order as equals, using the multiplier 31, so equal
    // objects give equal hashes; Int arithmetic wraps on overflow without error.
    public override fun hashCode(): Int {
        // Worked start: with a typename hash of 2 and an id hash of 3, the next line gives 31 * 2
        // + 3 = 65, and each later property multiplies the running value by 31 before adding its
        // own hash.
        var __result = typename.hashCode()
        __result = 31 * __result + id.hashCode()
        __result = 31 * __result + notifiedTime.hashCode()
        // A null property adds 0, but the running value is still multiplied by 31, so the position
        // of a null still affects the result.
        __result = 31 * __result + (acknowledgedTime?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationArticleComment?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationCommentArticleReply?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationArticleQuarantine?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationSeriesQuarantine?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationArticleQualify?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationArticleShare?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationPageShare?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationUserShare?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationSeriesShare?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationSponsorReview?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationDiamondTransfer?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationInfo?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationPaymentPay?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationPageAdmin?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationInboxMessage?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationQuestionAnswer?.hashCode() ?: 0)
        // The question quarantine fragment is non-null, so its hashCode is called directly, with
        // no null fallback.
        __result = 31 * __result + onNotificationQuestionQuarantine.hashCode()
        __result = 31 * __result + (onNotificationAgencyRequest?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationBusinessAdmin?.hashCode() ?: 0)
        __result = 31 * __result + (onNotificationQuestionShare?.hashCode() ?: 0)
        return __result
    }

    // The text uses the JSON field names __typename, notified_time and acknowledged_time rather
    // than the Kotlin property names, and embeds each nested value's own toString, with null
    // printed as null.
    public override fun toString(): String = "NotificationQuestionQuarantineNotificationFragment(__typename=$typename, id=$id, notified_time=$notifiedTime, acknowledged_time=$acknowledgedTime, onNotificationArticleComment=$onNotificationArticleComment, onNotificationCommentArticleReply=$onNotificationCommentArticleReply, onNotificationArticleQuarantine=$onNotificationArticleQuarantine, onNotificationSeriesQuarantine=$onNotificationSeriesQuarantine, onNotificationArticleQualify=$onNotificationArticleQualify, onNotificationArticleShare=$onNotificationArticleShare, onNotificationPageShare=$onNotificationPageShare, onNotificationUserShare=$onNotificationUserShare, onNotificationSeriesShare=$onNotificationSeriesShare, onNotificationSponsorReview=$onNotificationSponsorReview, onNotificationDiamondTransfer=$onNotificationDiamondTransfer, onNotificationInfo=$onNotificationInfo, onNotificationPaymentPay=$onNotificationPaymentPay, onNotificationPageAdmin=$onNotificationPageAdmin, onNotificationInboxMessage=$onNotificationInboxMessage, onNotificationQuestionAnswer=$onNotificationQuestionAnswer, onNotificationQuestionQuarantine=$onNotificationQuestionQuarantine, onNotificationAgencyRequest=$onNotificationAgencyRequest, onNotificationBusinessAdmin=$onNotificationBusinessAdmin, onNotificationQuestionShare=$onNotificationQuestionShare)"
}
