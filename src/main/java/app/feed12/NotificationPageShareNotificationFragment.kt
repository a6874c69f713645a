/*
 * Holds one NotificationItem in which the page-share part is always present.
 * onNotificationPageShare is the only non-null member among its twenty on-prefixed parts, and the
 * other nineteen are nullable. Beside those parts it carries __typename, the id that
 * NotificationItem declares, notified_time and an optional acknowledged_time. equals, hashCode and
 * toString each walk all 24 constructor values in the same order. Adding, removing or reordering a
 * property means changing all three together, so that equal objects keep hashing equally.
 */
package app.feed12

import java.util.Calendar

class NotificationPageShareNotificationFragment(val __typename: String,override val id: String,val notified_time: Calendar,val acknowledged_time: Calendar?,val onNotificationArticleComment: NotificationItem.OnNotificationArticleComment?,val onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply?,val onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine?,val onNotificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine?,val onNotificationArticleQualify: NotificationItem.OnNotificationArticleQualify?,val onNotificationArticleShare: NotificationItem.OnNotificationArticleShare?,val onNotificationPageShare: NotificationItem.OnNotificationPageShare,val onNotificationUserShare: NotificationItem.OnNotificationUserShare?,val onNotificationSeriesShare: NotificationItem.OnNotificationSeriesShare?,val onNotificationSponsorReview: NotificationItem.OnNotificationSponsorReview?,val onNotificationDiamondTransfer: NotificationItem.OnNotificationDiamondTransfer?,val onNotificationInfo: NotificationItem.OnNotificationInfo?,val onNotificationPaymentPay: NotificationItem.OnNotificationPaymentPay?,val onNotificationPageAdmin: NotificationItem.OnNotificationPageAdmin?,val onNotificationInboxMessage: NotificationItem.OnNotificationInboxMessage?,val onNotificationQuestionAnswer: NotificationItem.OnNotificationQuestionAnswer?,val onNotificationQuestionQuarantine: NotificationItem.OnNotificationQuestionQuarantine?,val onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest?,val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin?,val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?): NotificationItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by default, so this check matches only this exact class.
        if (other !is NotificationPageShareNotificationFragment) return false
        // String comparisons run before the Calendar and part comparisons, and the first
        // difference returns false.
        if (__typename != other.__typename) return false
        if (id != other.id) return false
        // Calendar.equals compares the millisecond time and also settings such as time zone and
        // lenience. The same instant held in two time zones therefore makes two notifications
        // unequal.
        if (notified_time != other.notified_time) return false
        // A null acknowledged_time equals only another null.
        if (acknowledged_time != other.acknowledged_time) return false
        if (onNotificationArticleComment != other.onNotificationArticleComment) return false
        if (onNotificationCommentArticleReply != other.onNotificationCommentArticleReply) return false
        if (onNotificationArticleQuarantine != other.onNotificationArticleQuarantine) return false
        if (onNotificationSeriesQuarantine != other.onNotificationSeriesQuarantine) return false
        if (onNotificationArticleQualify != other.onNotificationArticleQualify) return false
        if (onNotificationArticleShare != other.onNotificationArticleShare) return false
        // onNotificationPageShare is non-null, so its own equals always decides this step.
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

    override fun hashCode(): Int {
        // The running value is multiplied by 31 before each next hash is added, so a field's
        // position matters. Swapping two fields that hash to 1 and 2 turns 31*1+2 = 33 into 31*2+1
        // = 63.
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        // Calendar.hashCode reads the calendar's current time and settings, so changing a held
        // Calendar after this object sits in a hash-based collection changes its hash.
        result = 31 * result + notified_time.hashCode()
        // A null adds 0 but still multiplies the earlier total by 31. An object whose optional
        // parts are all null therefore hashes from __typename, id, notified_time and
        // onNotificationPageShare alone.
        result = 31 * result + (acknowledged_time?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleComment?.hashCode() ?: 0)
        result = 31 * result + (onNotificationCommentArticleReply?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleQuarantine?.hashCode() ?: 0)
        result = 31 * result + (onNotificationSeriesQuarantine?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleQualify?.hashCode() ?: 0)
        result = 31 * result + (onNotificationArticleShare?.hashCode() ?: 0)
        // No null guard is needed here because this part is non-null.
        result = 31 * result + onNotificationPageShare.hashCode()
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
        // Over 24 steps the Int arithmetic can overflow and wrap silently. The result still agrees
        // with equals because the same fields feed both.
        result = 31 * result + (onNotificationQuestionShare?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Both times print through Calendar's own toString and absent parts print as null, so the
        // text lists all 24 values even when most are missing.
        return "NotificationPageShareNotificationFragment(__typename=$__typename, id=$id, notified_time=$notified_time, acknowledged_time=$acknowledged_time, onNotificationArticleComment=$onNotificationArticleComment, onNotificationCommentArticleReply=$onNotificationCommentArticleReply, onNotificationArticleQuarantine=$onNotificationArticleQuarantine, onNotificationSeriesQuarantine=$onNotificationSeriesQuarantine, onNotificationArticleQualify=$onNotificationArticleQualify, onNotificationArticleShare=$onNotificationArticleShare, onNotificationPageShare=$onNotificationPageShare, onNotificationUserShare=$onNotificationUserShare, onNotificationSeriesShare=$onNotificationSeriesShare, onNotificationSponsorReview=$onNotificationSponsorReview, onNotificationDiamondTransfer=$onNotificationDiamondTransfer, onNotificationInfo=$onNotificationInfo, onNotificationPaymentPay=$onNotificationPaymentPay, onNotificationPageAdmin=$onNotificationPageAdmin, onNotificationInboxMessage=$onNotificationInboxMessage, onNotificationQuestionAnswer=$onNotificationQuestionAnswer, onNotificationQuestionQuarantine=$onNotificationQuestionQuarantine, onNotificationAgencyRequest=$onNotificationAgencyRequest, onNotificationBusinessAdmin=$onNotificationBusinessAdmin, onNotificationQuestionShare=$onNotificationQuestionShare)"
    }
}
