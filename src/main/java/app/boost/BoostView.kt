/*
 * Shows a boost billing card with the remaining credit as text and gauge, an optional warning, an
 * optional coupon line and a payment method description, and forwards debounced pay button clicks
 * to PayListener. A BoostDataWatcher is attached at construction and receives this view on every
 * window visibility change. It runs a GraphQL query for the business and wallet, copies the
 * billing figures and the default fund item's payment type into the Data it was given, and then
 * invokes its update callback. Data is mutable and shared between the watcher and updateData, and
 * copyFrom leaves businessId, walletId, statTarget and paymentStatus unchanged.
 */
package app.boost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.analytics5.setDebouncedClickListener
import app.binding.SyteVanBillingBinding
import app.feed12.FundItemCardFragmentData
import app.feed12.FundItemPromptpayFragment2 as FundItemPromptpayFragment
import app.feed12.OtherFundItemFragment
import app.graphql3.SyteVanBillingBrareNixQuery
import app.injection2.ApplicationHolder
import app.locale.thai.ThailandCurrencies
import mapper.toBillingData
import app.payment3.PaymentMethod.PaymentType
import app.schema.PaymentStatus
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Currency
import java.util.Locale
import kotlin.math.max

class BoostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<BoostView.Data, BoostView.PayListener>, DataView {

    interface PayListener {
        fun onPay()
    }

    private val binding = SyteVanBillingBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: PayListener? = null
    override var data: Data? = null
    override var daoId = ""
    /**
     * Declared above the init block so it is already set when initPayButton attaches it, because
     * Kotlin runs property initializers and init blocks in source order.
     */
    override var brareNix: DataWatcher? = BoostDataWatcher()

    init {
        initPayButton()
    }

    private fun initPayButton() {
        // The first argument is a supplier that here always yields null, and each debounced click
        // goes to onPayClicked.
        binding.btnPay.setDebouncedClickListener(::noDaoId, ::onPayClicked)
        brareNix?.let { brareNix -> attachWatcher(brareNix) }
    }

    private fun noDaoId(): String? {
        return null
    }

    private fun onPayClicked(view: View) {
        listener?.onPay()
    }

    override fun onViewRecycled() {
        // no need
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Hands the watcher this view together with every visibility change, including hidden
        // ones.
        brareNix?.attachView(this, visibility)
    }

    override fun updateData(id: String, data: Data) {
        val currency = Currency.getInstance(data.currencyLocale)
        val thailandCurrencySymbol = ThailandCurrencies.getCurrencySymbol(currency)
        // Clamped at zero, so maxCredit 1000 with payableBalance 1200 gives 0 rather than -200.
        val creditLeft = max(data.maxCredit - data.payableBalance, 0.0)
        binding.vCreditLeft.text = context.getString(
            R.string.sponsor__boost_credit_left_amount,
            creditLeft.formatCurrency(data.currencyLocale),
            data.maxCredit.formatCurrency(data.currencyLocale),
            thailandCurrencySymbol
        )

        // Truncated percentage, so 150 left of 1000 gives 15. With maxCredit 0 and a non-negative
        // balance this is 0/0, which is NaN, and toInt turns that into 0.
        binding.vCreditLeftGauge.progress = (creditLeft / data.maxCredit * 100).toInt()
        // Progress of 20 or below uses the red bar, so 15 is red and 21 is normal.
        binding.vCreditLeftGauge.progressDrawable = ContextCompat.getDrawable(
            context,
            if (binding.vCreditLeftGauge.progress > 20) R.drawable.bdit_progress_bar else R.drawable.bdit_progress_bar_red
        )

        // A failed payment takes priority: when the payment failed and the credit is also
        // exhausted, only the failure text is shown.
        val warning = when {
            data.paymentStatus == PaymentStatus.failed -> R.string.sponsor__payment_failed_description
            creditLeft <= 0 -> R.string.sponsor__boost_available_credit_warning
            else -> null
        }
        if (warning != null) {
            binding.tvWarning.text = context.getString(warning)
            binding.tvWarning.visibility = View.VISIBLE
        } else {
            binding.tvWarning.visibility = View.GONE
        }

        // The text is set whenever a coupon value exists, but the line stays visible only for
        // positive amounts, so null and 0.0 both hide it.
        data.availableCoupon?.let { availableCoupon ->
            binding.tvAvailableCoupon.text = context.getString(
                R.string.sponsor__boost_available_coupon,
                availableCoupon.formatCurrency(data.currencyLocale),
                thailandCurrencySymbol
            )
            binding.tvAvailableCoupon.visibility = if (availableCoupon > 0) View.VISIBLE else View.GONE
        } ?: run {
            binding.tvAvailableCoupon.visibility = View.GONE
        }

        // Only CARD selects the card text, while PROMPT_PAY and a null type both fall through to
        // the QR text.
        val payIntentStringRes = when (data.paymentType) {
            PaymentType.CARD -> R.string.sponsor__boost_description_pay_by_card
            else -> R.string.sponsor__boost_description_pay_by_qr
        }
        binding.tvPayDescription.text = context?.getString(payIntentStringRes)
    }

    data class Data(
        val businessId: String,
        val walletId: String,
        var defaultFundItemId: String,
        var maxCredit: Double,
        var payableBalance: Double,
        var availableCoupon: Double?,
        var currencyLocale: Locale,
        var paymentStatus: PaymentStatus?,
        var paymentType: PaymentType?,
        override val statTarget: String
    ) : ViewData {
        /**
         * Overwrites only the billing-related fields. The identifiers, statTarget and
         * paymentStatus keep their current values.
         */
        fun copyFrom(data: Data) {
            maxCredit = data.maxCredit
            payableBalance = data.payableBalance
            availableCoupon = data.availableCoupon
            currencyLocale = data.currencyLocale
            defaultFundItemId = data.defaultFundItemId
            paymentType = data.paymentType
        }
    }

    class BoostDataWatcher : DataWatcher() {
        /**
         * Returns true when the new data is not a Data or its businessId differs from the old one,
         * including when the old data is null or of another type. It returns false only for two
         * Data objects with the same businessId.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newBoostData = newData as? Data
            val oldBoostData = oldData as? Data
            return newBoostData == null || newBoostData.businessId != oldBoostData?.businessId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Input that is not a Data starts no query and returns no disposable.
            val data = viewData as? Data ?: return null
            val query = SyteVanBillingBrareNixQuery(
                data.businessId,
                data.walletId,
                ApplicationHolder.application.photoSizeUtil.getBadgeSize()
            )
            val graphqlClient = ApplicationHolder.application.graphqlClient
            // Results are observed on the main thread, where the copy into data and the update
            // callback run.
            return graphqlClient
                .query(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    (response.data as SyteVanBillingBrareNixQuery.Data?)?.business?.businessFragment?.let { businessFragment ->
                        (response.data as SyteVanBillingBrareNixQuery.Data?)?.fundItems?.range?.data
                            ?.firstOrNull { fundItem -> fundItem.fundItemFragment.default }
                            ?.fundItemFragment
                            ?.let { fundItemFragment ->
                                val paymentType = when (fundItemFragment) {
                                    is FundItemCardFragmentData -> PaymentType.CARD
                                    is FundItemPromptpayFragment -> PaymentType.PROMPT_PAY
                                    is OtherFundItemFragment -> PaymentType.PROMPT_PAY
                                }
                                // The existing locale, statTarget and paymentStatus are passed
                                // into the mapper, but copyFrom keeps the current paymentStatus
                                // anyway.
                                data.copyFrom(businessFragment.toBillingData(data.currencyLocale, data.statTarget, paymentType, data.paymentStatus, fundItemFragment.id))
                                updateCallback()
                            }
                    }
                }, {
                    // ignore error
                })
        }
    }

}
