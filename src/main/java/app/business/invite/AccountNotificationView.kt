/*
 * Renders one account notification as a list row from a Data snapshot and reports taps to a
 * listener. bindNotification fills the type, title, detail and relative-time texts, picks the
 * status tab's drawable from the concrete NotificationItem subtype, and shows the tab only while
 * isAcknowledged is false. It then shows either the account image or the preview photo, depending
 * on Config. A tap hands the current data's fragment to the listener, marks that same Data
 * acknowledged in place and rebinds, so the tab hides at once. updateData is the DaoDataHolder
 * entry point for binding, and onViewRecycled forwards recycling to both image views.
 */
package app.business.invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.article.preview.toSentimentBadge
import app.binding.NotificationItemBinding
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationAgencyRequestNotificationFragmentImpl
import app.feed12.NotificationArticleCommentNotification
import app.feed12.NotificationArticleQualifyNotificationFragment
import app.feed12.NotificationArticleQuarantineNotificationFragment as NotificationArticleQuarantineImpl
import app.feed12.NotificationArticleShareNotificationFragment
import app.feed12.NotificationBusinessAdminNotificationFragment
import app.feed12.NotificationCommentArticleReplyData
import app.feed12.NotificationDiamondTransferFragment2
import app.feed12.NotificationInboxMessageNotificationFragment
import app.feed12.NotificationInfoFragment2
import app.feed12.NotificationItem
import app.feed12.NotificationPageAdminNotificationFragment as NotificationPageAdminFragment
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
import androidx.core.content.ContextCompat
import app.schema.PaymentStatus
import app.schema.SponsorReviewStatusEnum
import app.brarenix.ViewData
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import java.util.Calendar
import timeformat.relativeTimeAgo

class AccountNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<AccountNotificationView.Data, AccountNotificationView.AccountNotificationListener> {

    /**
     * Passing this as parent with attachToRoot true adds the inflated layout as this FrameLayout's
     * child, so every binding view lives inside this row.
     */
    private val binding = NotificationItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    /**
     * The click handler reads this property rather than the last bound argument, and does nothing
     * while it is null.
     */
    override var data: Data? = null
    override var listener: AccountNotificationListener? = null

    /**
     * The click handler is registered once, at construction, so rebinding never stacks extra
     * handlers.
     */
    init {
        setupClickListener()
    }

    /**
     * isAcknowledged is a var because the click handler flips it in place before rebinding. config
     * selects which image view is shown. invest, when present, becomes the preview's sentiment
     * badge.
     */
    data class Data(
        val accountId: String?,
        val accountName: String?,
        val fragment: NotificationItem,
        val typeText: String,
        val title: String,
        val description: String,
        val previewPhotoSizeM: PhotoInfo?,
        val notificationTime: Calendar,
        var isAcknowledged: Boolean,
        val config: Config,
        val invest: ArticleInvestShortFragment?,
        override val statTarget: String
    ): ViewData


    /**
     * Holds per-row display options; showAccountPhoto true shows the account image view and hides
     * the preview photo view.
     */
    data class Config(
        val showAccountPhoto: Boolean
    )

    interface AccountNotificationListener {
        fun onItemClick(notification: NotificationItem)
    }

    private fun setupClickListener() {
        // The first lambda returns null for every click, and the handler ignores its argument; it
        // works only from the data property.
        setDebouncedClickListener({ null }) { _ ->
            data?.let { notification ->
                listener?.onItemClick(notification.fragment)
                // The flag is set after the listener call and before the rebind, so the rebind in
                // the next line sees it and the tab becomes INVISIBLE without waiting for fresh
                // data.
                notification.isAcknowledged = true
                bindNotification(daoId, notification)
            }
        }
    }

    fun bindNotification(daoId: String, data: Data) {
        binding.vType.text = data.typeText
        binding.vTitle.text = data.title
        binding.vDetail.text = data.description
        val notification = data.fragment
        // There is no else branch, so a subtype matched by no branch leaves the tab's background
        // and visibility as they were from the previous bind of this row.
        when (notification) {
            is NotificationAgencyRequestNotificationFragmentImpl -> {
                binding.vNewNotiTab.background = ContextCompat.getDrawable(context, R.drawable.background_noti_positive)
                // INVISIBLE rather than GONE keeps the tab's space, so the row layout does not
                // shift when a notification is acknowledged.
                binding.vNewNotiTab.visibility = if (!data.isAcknowledged) View.VISIBLE else View.INVISIBLE
            }
            is NotificationArticleCommentNotification,
            is NotificationArticleQualifyNotificationFragment,
            is NotificationArticleShareNotificationFragment,
            is NotificationBusinessAdminNotificationFragment,
            is NotificationCommentArticleReplyData,
            is NotificationDiamondTransferFragment2,
            is NotificationInboxMessageNotificationFragment,
            is NotificationPageAdminFragment,
            is OtherNotificationFragment,
            is NotificationUserShareNotificationFragment,
            is NotificationSeriesShareNotificationFragment,
            is NotificationPageShareNotificationFragment,
            is NotificationQuestionAnswerNotificationFragment,
            is NotificationQuestionShareFragment2 -> {
                binding.vNewNotiTab.background = ContextCompat.getDrawable(context, R.drawable.background_noti_positive)
                binding.vNewNotiTab.visibility = if (!data.isAcknowledged) View.VISIBLE else View.INVISIBLE
            }
            is NotificationPaymentPayNotificationFragment -> {
                // The payment status alone picks the colour: a failed status gives the negative
                // drawable, and any other status gives the positive one.
                val notiData = notification.onNotificationPaymentPay.notificationPaymentPay
                binding.vNewNotiTab.background = if(notiData.payment.status == PaymentStatus.failed) {
                     ContextCompat.getDrawable(context, R.drawable.background_noti_nagative)
                } else {
                     ContextCompat.getDrawable(context, R.drawable.background_noti_positive)
                }
                binding.vNewNotiTab.visibility = if (!data.isAcknowledged) View.VISIBLE else View.INVISIBLE
            }
            is NotificationSponsorReviewFragment -> {
                // A rejected sponsor review gives the negative drawable, and every other review
                // status gives the positive one.
                val notiData = notification.onNotificationSponsorReview.notificationReviewedSponsorFragment
                binding.vNewNotiTab.background = if(notiData.status == SponsorReviewStatusEnum.rejected) {
                    ContextCompat.getDrawable(context, R.drawable.background_noti_nagative)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.background_noti_positive)
                }
                binding.vNewNotiTab.visibility = if (!data.isAcknowledged) View.VISIBLE else View.INVISIBLE
            }
            is NotificationInfoFragment2,
            is NotificationArticleQuarantineImpl,
            is NotificationSeriesQuarantineNotificationFragment,
            is NotificationQuestionQuarantineFragment2 -> {
                // Info and quarantine notifications always get the negative drawable, whatever
                // their content.
                binding.vNewNotiTab.background = ContextCompat.getDrawable(context, R.drawable.background_noti_nagative)
                binding.vNewNotiTab.visibility = if (!data.isAcknowledged) View.VISIBLE else View.INVISIBLE
            }
        }
        // The relative text is computed at bind time, so it only changes when the row is bound
        // again.
        binding.vNotiTime.text = data.notificationTime.relativeTimeAgo(context)
        setNotificationImageView(data)
    }

    /**
     * Exactly one of the two image views is visible after this runs. For example, showAccountPhoto
     * false with a null invest binds the preview with no badge and the account name and id as text
     * data.
     */
    private fun setNotificationImageView(data: Data) {
        val previewSize = data.previewPhotoSizeM
        if (data.config.showAccountPhoto) {
            binding.vNotiImage.isVisible = false
            binding.vAccountNotiImage.isVisible = true
            binding.vAccountNotiImage.showAccount(previewSize, data.accountName, data.accountId)
        } else {
            binding.vNotiImage.isVisible = true
            binding.vAccountNotiImage.isVisible = false
            binding.vNotiImage.bind(
                PreviewPhotoView.Data(
                    previewSize,
                    data.invest?.let { it.toSentimentBadge() },
                    null,
                    PreviewPhotoView.OptionData(
                        PreviewPhotoView.TextData(data.accountName, data.accountId),
                        false
                    )
                )
            )
        }
    }

    /**
     * Only renders; it does not assign the data or daoId properties that the click handler reads.
     */
    override fun updateData(daoId: String, data: Data) {
        bindNotification(daoId, data as Data)
    }

    /**
     * Both image views are told, even though only one was visible for the last bind.
     */
    override fun onViewRecycled() {
        binding.vNotiImage.onViewRecycled()
        binding.vAccountNotiImage.onViewRecycled()
    }

}
