/*
 * Shows a payment notification as a BaseNotificationItem with no actor, subtitle, photo or linked
 * item. The payment's pay_for target decides the kind of payment: energy investment, subscription
 * extension, or neither, which is labelled as a boost payment. The status is reduced to the
 * two-value PaymentStatus; the type label depends on the kind alone, and the description depends
 * on kind and outcome together. All members are getters that re-read the fragment on each access.
 */
package app.notification2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationPaymentPayNotificationFragment
import app.feed12.NotificationPaymentPay
import app.feed12.PaymentPayForFragment
import app.schema.PaymentStatus as PaymentPayStatus
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

class PaymentItem(override val fragment: NotificationPaymentPayNotificationFragment) : BaseNotificationItem(fragment) {

    private val paymentDetails: NotificationPaymentPay.Payment
        get() {
            return fragment.onNotificationPaymentPay.notificationPaymentPay.payment
        }

    /**
     * Non-null only when the payment was for an energy investment; it takes precedence over
     * startimeSubscription in every check below.
     */
    private val investEnergy: PaymentPayForFragment.Invest_energy?
        get() {
            return paymentDetails.pay_for?.paymentPayForFragment?.invest_energy
        }

    private val startimeSubscription: PaymentPayForFragment.Qualify_extend?
        get() {
            return paymentDetails.pay_for?.paymentPayForFragment?.qualify_extend
        }

    /**
     * Public so callers can read the preview drawable and tint for the outcome. The schema enum is
     * imported under another name so that it does not clash with the nested PaymentStatus.
     */
    val paymentStatus: PaymentStatus
        get() {
            // Only paid counts as success; every other status, including pending_payment and
            // processing, is shown as a failure. The when has no else, so a new schema value must
            // be mapped here before the code compiles.
            return when (paymentDetails.status) {
                PaymentPayStatus.paid -> PaymentStatus.SUCCESS
                PaymentPayStatus.prototype -> PaymentStatus.FAILED
                PaymentPayStatus.pending_payment -> PaymentStatus.FAILED
                PaymentPayStatus.processing -> PaymentStatus.FAILED
                PaymentPayStatus.failed -> PaymentStatus.FAILED
                PaymentPayStatus.cancelled -> PaymentStatus.FAILED
                PaymentPayStatus.disputed -> PaymentStatus.FAILED
                PaymentPayStatus.unknown -> PaymentStatus.FAILED
                PaymentPayStatus.UNKNOWN__ -> PaymentStatus.FAILED
            }
        }

    override val actorId: String?
        get() = null

    override val actorName: String?
        get() = null

    override val typeLabel: String
        get() {
            // If both investEnergy and startimeSubscription are set, the energy label wins; if
            // neither is set, the boost payment label is used.
            return when {
                investEnergy != null -> {
                    ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__type_invest_energy_subscription)
                }
                startimeSubscription != null -> {
                    ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__type_startime_subscription)
                }
                else -> {
                    ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__type_boost_payment)
                }
            }
        }

    override val description: String
        get() {
            // Picks one of six strings from outcome and kind. For example, a processing payment
            // for a subscription extension with no energy investment maps to FAILED and then to
            // the subscription renewal failed text.
            return when (paymentStatus) {
                PaymentStatus.SUCCESS -> {
                    when {
                        investEnergy != null -> {
                            ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_invest_energy_subscription_renewal_success)
                        }
                        startimeSubscription != null -> {
                            ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_startime_subscription_renewal_success)
                        }
                        else -> {
                            ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_payment_success)
                        }
                    }
                }
                PaymentStatus.FAILED -> {
                    when {
                        investEnergy != null -> {
                            ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_invest_energy_subscription_renewal_failed)
                        }
                        startimeSubscription != null -> {
                            ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_startime_subscription_renewal_failed)
                        }
                        else -> {
                            ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_payment_failed)
                        }
                    }
                }
            }
        }

    override val subtitle: String?
        get() {
            return null
        }

    override val photo: PhotoInfo?
        get() {
            return null
        }

    override val endTime: Calendar
        get() = fragment.notified_time

    override val linkedItem: ArticleInvestShortFragment?
        get() = null

    override val startTime: Calendar?
        get() = fragment.acknowledged_time

    /**
     * Pairs each outcome with a drawable and a color resource for its preview icon.
     */
    enum class PaymentStatus(@DrawableRes val previewPhotoRes: Int, @ColorRes val previewPhotoTint: Int) {
        SUCCESS(R.drawable.ic_large_tick, R.color.iconPrimaryButton),
        FAILED(R.drawable.ic_large_alert, R.color.iconRejected)
    }
}
