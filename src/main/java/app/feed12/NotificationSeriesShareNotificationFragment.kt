/*
 * Holds one notification entry that implements NotificationItem, with the series-share branch
 * required and every other onNotification branch nullable. As a data class, its equality,
 * hashCode, copy and toString are built from all constructor properties, including __typename and
 * both timestamps. Only id is declared as an override, so the branch fields are reached directly
 * by property name rather than through NotificationItem.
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
 * notified_time is always present, while acknowledged_time may be null. Because
 * onNotificationSeriesShare is non-nullable, an instance cannot be built without that branch. The
 * constructor does not check the nineteen nullable branches against each other, so several of them
 * may be non-null at once, and readers must test each one they use.
 */
data class NotificationSeriesShareNotificationFragment(
  val __typename: String,
  override val id: String,
  val notified_time: Calendar,
  val acknowledged_time: Calendar?,
  val onNotificationArticleComment: OnNotificationArticleComment?,
  val onNotificationCommentArticleReply: OnNotificationCommentArticleReply?,
  val onNotificationArticleQuarantine: OnNotificationArticleQuarantine?,
  val onNotificationSeriesQuarantine: OnNotificationSeriesQuarantine?,
  val onNotificationArticleQualify: OnNotificationArticleQualify?,
  val onNotificationArticleShare: OnNotificationArticleShare?,
  val onNotificationPageShare: OnNotificationPageShare?,
  val onNotificationUserShare: OnNotificationUserShare?,
  val onNotificationSeriesShare: OnNotificationSeriesShare,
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
  val onNotificationQuestionShare: OnNotificationQuestionShare?,
) : NotificationItem
