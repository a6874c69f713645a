/*
 * Models a single notification as a data class that meets the NotificationItem contract, carrying
 * its two timestamps plus one slot per notification kind. Only the series-quarantine slot is
 * non-nullable, so every instance must be built with that branch filled, while the other slots may
 * be left null.
 */
package app.feed12

import java.util.Calendar

/**
 * Being a data class, its equality, hashCode and copy cover every property here, including the
 * Calendar timestamps and all branch slots.
 */
data class NotificationSeriesQuarantineNotificationFragment(
  val __typename: String,
  override val id: String,
  val notified_time: Calendar,
  val acknowledged_time: Calendar?,
  val onNotificationArticleComment: NotificationItem.OnNotificationArticleComment?,
  val onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply?,
  val onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine?,
  val onNotificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine,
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
  val onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare?,
) : NotificationItem
