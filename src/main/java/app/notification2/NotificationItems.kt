/*
 * Chooses the display item class for a feed notification fragment. The single factory checks the
 * fragment's runtime type and hands it to the matching item constructor, which reads everything it
 * needs immediately; callers get back a BaseNotificationItem or null. The feed type is imported
 * under the alias NotificationFragment so that it stays apart from the NotificationItem contract
 * that the items implement.
 */
package app.notification2

import app.feed12.NotificationAgencyRequestNotificationFragmentImpl
import app.feed12.NotificationArticleCommentNotification
import app.feed12.NotificationArticleQualifyNotificationFragment
import app.feed12.NotificationArticleQuarantineNotificationFragment
import app.feed12.NotificationArticleShareNotificationFragment
import app.feed12.NotificationBusinessAdminNotificationFragment
import app.feed12.NotificationCommentArticleReplyData
import app.feed12.NotificationDiamondTransferFragment2
import app.feed12.NotificationItem as NotificationFragment
import app.feed12.NotificationInboxMessageNotificationFragment
import app.feed12.NotificationInfoFragment2
import app.feed12.NotificationPageAdminNotificationFragment
import app.feed12.NotificationPageShareNotificationFragment
import app.feed12.NotificationPaymentPayNotificationFragment
import app.feed12.NotificationQuestionAnswerNotificationFragment
import app.feed12.NotificationQuestionQuarantineFragment2
import app.feed12.NotificationQuestionShareFragment2
import app.feed12.NotificationSeriesQuarantineNotificationFragment
import app.feed12.NotificationSeriesShareNotificationFragment
import app.feed12.NotificationSponsorReviewFragment
import app.feed12.NotificationUserShareNotificationFragment
import app.feed12.OtherNotificationFragment

/**
 * Holds only the companion factory; call it as NotificationItems.create.
 */
abstract class NotificationItems {
    companion object {

        /**
         * Returns null for fragments that have no display item, so callers must handle a null
         * result.
         */
        fun create(fragment: NotificationFragment): BaseNotificationItem? {
            // The when is used as an expression without an else branch, so the compiler requires
            // it to cover every subtype of the fragment type; adding a new notification subtype
            // stops the build until it gets a branch here. Branches are tried from top to bottom
            // and the first matching type wins. For example, an agency-request fragment fails
            // every earlier check and becomes a BusinessPartnerItem.
            return when (fragment) {
                is NotificationArticleCommentNotification -> CommentItem(fragment)
                is NotificationArticleQualifyNotificationFragment -> QualifyItem(fragment)
                is NotificationArticleQuarantineNotificationFragment -> QuarantineItem(fragment)
                is NotificationSeriesQuarantineNotificationFragment -> QuarantineSeriesItem(fragment)
                is NotificationCommentArticleReplyData -> ReplyItem(fragment)
                is NotificationArticleShareNotificationFragment -> SharePostItem(fragment)
                is NotificationDiamondTransferFragment2 -> DiamondItem(fragment)
                is NotificationSponsorReviewFragment -> BoostItem(fragment)
                is NotificationPageShareNotificationFragment -> ShareAccountItem(fragment)
                is NotificationUserShareNotificationFragment -> AccountShareItem(fragment)
                is NotificationQuestionShareFragment2 -> ShareQuestionItem(fragment)
                is NotificationSeriesShareNotificationFragment -> SeriesShareItem(fragment)
                is NotificationInfoFragment2 -> ProfileItem(fragment)
                is NotificationPaymentPayNotificationFragment -> PaymentItem(fragment)
                is NotificationPageAdminNotificationFragment -> PageItem(fragment)
                is NotificationInboxMessageNotificationFragment -> InboxItem(fragment)
                is NotificationQuestionAnswerNotificationFragment -> AnswerItem(fragment)
                is NotificationQuestionQuarantineFragment2 -> QuarantineQuestionItem(fragment)
                is NotificationBusinessAdminNotificationFragment -> BusinessItem(fragment)
                is NotificationAgencyRequestNotificationFragmentImpl -> BusinessPartnerItem(fragment)
                // other notification types have no item to show
                is OtherNotificationFragment -> null
            }
        }
    }
}
