/*
 * Renders one payment-style notification row from a Data that wraps an app.notification2
 * notification together with display texts and an optional drawable and tint. bindPayment sets the
 * texts, then sets the image and tint only when they are given, and sets the relative time from
 * the notification's createdDate. Only for a payment-pay fragment does it set the tab drawable
 * from the payment status and show the tab while isSeen() is false. Tapping the inner payment view
 * passes the wrapped fragment to the listener, stamps a read date of now and rebinds.
 * onViewRecycled does nothing.
 */
package app.business.invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.analytics5.setDebouncedClickListener
import app.binding.NotificationPaymentPayBinding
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
import app.notification2.NotificationItem as NotificationInfo
import androidx.core.content.ContextCompat
import app.schema.PaymentStatus
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import java.util.Calendar
import timeformat.relativeTimeAgo

class PaymentNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PaymentNotificationView.Data, PaymentNotificationView.PaymentNotificationListener> {

    /**
     * Attaches the inflated layout as this FrameLayout's child.
     */
    private val binding = NotificationPaymentPayBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    /**
     * The click handler reads this property, not the argument last given to bindPayment, and does
     * nothing while it is null.
     */
    override var data: Data? = null
    override var listener: PaymentNotificationListener? = null

    init {
        setupClickListener()
    }

    /**
     * previewPhotoRes is a drawable resource id and previewPhotoTint is a colour resource id; the
     * tint is resolved through ContextCompat.getColor when bound. A null title sets an empty text.
     */
    data class Data(
        val typeText: String,
        val title: String?,
        val description: String,
        @DrawableRes
        val previewPhotoRes: Int?,
        @ColorRes
        val previewPhotoTint: Int?,
        val notification: NotificationInfo,
        override val statTarget: String
    ): ViewData

    /**
     * Receives the feed fragment carried inside the wrapped notification, not the wrapper itself.
     */
    interface PaymentNotificationListener {
        fun onItemClick(notification: NotificationItem)
    }

    private fun setupClickListener() {
        // Only the inner notificationPaymentPayView reacts to taps, not the whole row.
        binding.notificationPaymentPayView.setDebouncedClickListener({ null }) { _ ->
            data?.let { notification ->
                listener?.onItemClick(notification.notification.fragment)
                // The read date is set before the rebind so that isSeen() is evaluated against the
                // updated notification when the tab visibility is chosen.
                notification.notification.setReadDate(Calendar.getInstance())
                bindPayment(daoId, notification)
            }
        }
    }

    fun bindPayment(daoId: String, data: Data) {
        binding.typeText.text = data.typeText
        binding.titleText.text = data.title
        binding.detailText.text = data.description
        // A null resource leaves whatever image the view already shows from an earlier bind.
        data.previewPhotoRes?.let {
            binding.notiImage.setImageResource(it)
        }
        // A null tint leaves any colour filter applied by an earlier bind in place.
        data.previewPhotoTint?.let {
            val tintColor = ContextCompat.getColor(context, it)
            binding.notiImage.setColorFilter(tintColor)
        }
        binding.notiTimeText.text = data.notification.createdDate.relativeTimeAgo(context)

        // Only payment notifications update the status tab
        when (val notification = data.notification.fragment) {
            is NotificationAgencyRequestNotificationFragmentImpl,
            is NotificationArticleCommentNotification,
            is NotificationArticleQualifyNotificationFragment,
            is NotificationArticleShareNotificationFragment,
            is NotificationBusinessAdminNotificationFragment,
            is NotificationCommentArticleReplyData,
            is NotificationDiamondTransferFragment2,
            is NotificationInboxMessageNotificationFragment,
            is NotificationPageAdminFragment,
            is NotificationPageShareNotificationFragment,
            is NotificationQuestionAnswerNotificationFragment,
            is NotificationQuestionShareFragment2,
            is NotificationSeriesShareNotificationFragment,
            is NotificationUserShareNotificationFragment -> {

            }
            is NotificationPaymentPayNotificationFragment -> {
                // This is the only branch that touches the tab; for every other subtype the tab
                // keeps the state it had from the previous bind.
                val notiData = notification.onNotificationPaymentPay.notificationPaymentPay
                // A failed payment status gives the negative drawable, and any other status gives
                // the positive one.
                binding.notiTabLayout.background = if(notiData.payment.status == PaymentStatus.failed) {
                    ContextCompat.getDrawable(context, R.drawable.background_noti_nagative)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.background_noti_positive)
                }
                // INVISIBLE keeps the tab's space, so the row does not shift once the notification
                // is seen.
                binding.notiTabLayout.visibility = if (!data.notification.isSeen()) View.VISIBLE else View.INVISIBLE
            }
            is NotificationSponsorReviewFragment,
            is NotificationInfoFragment2,
            is NotificationArticleQuarantineImpl,
            is NotificationSeriesQuarantineNotificationFragment,
            is NotificationQuestionQuarantineFragment2,
            is OtherNotificationFragment -> {

            }
        }

    }

    /**
     * Only renders; it does not assign the data or daoId properties that the click handler uses.
     */
    override fun updateData(daoId: String, data: Data) {
        bindPayment(daoId, data as Data)
    }

    /**
     * Nothing is released on recycle; the method exists to satisfy DaoDataHolder.
     */
    override fun onViewRecycled() {

    }
}
