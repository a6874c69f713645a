/*
 * Holds one notification record whose onNotificationQuestionShare part is always present. It also
 * carries a typename, an id, the time it was notified, an optional acknowledgement time and one
 * nullable slot per other notification variant. Equality, hashing and printing are written out by
 * hand over every constructor parameter in declaration order. Those three methods must be kept in
 * step whenever a parameter is added, removed or reordered.
 */
package app.feed12

import java.util.Calendar

/**
 * As a plain class rather than a data class it has no generated copy or component functions, so
 * changing any field means building a new instance.
 */
class NotificationQuestionShareFragment2(
  val typename: String,
  private val recordId: String,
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
  val onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest?,
  val onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin?,
  val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare,
) : NotificationItem {
  // recordId stays private and is exposed only through this NotificationItem id, so code holding
  // the interface reads the same value that equals and hashCode compare.
  override val id: String
    get() = recordId

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only another NotificationQuestionShareFragment2 can be equal, so a different
    // NotificationItem implementation with the same id and times is never equal to this one.
    if (other !is NotificationQuestionShareFragment2) return false

    if (typename != other.typename) return false
    if (recordId != other.recordId) return false
    // Calendar equality compares the time value and calendar settings such as the time zone, so
    // the same instant held in two zones makes the records unequal.
    if (notifiedTime != other.notifiedTime) return false
    // Two null acknowledgement times count as equal; null against any Calendar does not.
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

  override fun hashCode(): Int {
    // Each step multiplies the running value by 31 and adds the next field's hash, with null
    // fields adding 0. For example, with a typename hash of 1 and a recordId hash of 2, the value
    // after recordId is 31 * 1 + 2 = 33.
    var result = typename.hashCode()
    result = 31 * result + (recordId.hashCode())
    result = 31 * result + (notifiedTime.hashCode())
    // Fields that equals treats as equal produce the same hash, which keeps the equals and
    // hashCode contract; Int overflow in the products simply wraps around.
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
    // The last term has no null check because onNotificationQuestionShare is declared non-null.
    result = 31 * result + (onNotificationQuestionShare.hashCode())
    return result
  }

  override fun toString(): String {
    // The printed label is NotificationQuestionShareNotificationFragment rather than the class
    // name, and keys appear as __typename, id, notified_time and acknowledged_time, so logs
    // searched by the class name or by recordId will not match.
    return "NotificationQuestionShareNotificationFragment(__typename=$typename, id=$recordId, notified_time=$notifiedTime, acknowledged_time=$acknowledgedTime, onNotificationArticleComment=$onNotificationArticleComment, onNotificationCommentArticleReply=$onNotificationCommentArticleReply, onNotificationArticleQuarantine=$onNotificationArticleQuarantine, onNotificationSeriesQuarantine=$onNotificationSeriesQuarantine, onNotificationArticleQualify=$onNotificationArticleQualify, onNotificationArticleShare=$onNotificationArticleShare, onNotificationPageShare=$onNotificationPageShare, onNotificationUserShare=$onNotificationUserShare, onNotificationSeriesShare=$onNotificationSeriesShare, onNotificationSponsorReview=$onNotificationSponsorReview, onNotificationDiamondTransfer=$onNotificationDiamondTransfer, onNotificationInfo=$onNotificationInfo, onNotificationPaymentPay=$onNotificationPaymentPay, onNotificationPageAdmin=$onNotificationPageAdmin, onNotificationInboxMessage=$onNotificationInboxMessage, onNotificationQuestionAnswer=$onNotificationQuestionAnswer, onNotificationQuestionQuarantine=$onNotificationQuestionQuarantine, onNotificationAgencyRequest=$onNotificationAgencyRequest, onNotificationBusinessAdmin=$onNotificationBusinessAdmin, onNotificationQuestionShare=$onNotificationQuestionShare)"
  }
}
