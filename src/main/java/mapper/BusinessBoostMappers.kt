/*
 * Pure mappers from a business fragment to the row data of the boost manager's views, each joined
 * with the caller's stat target. The type, wallet, name and profile photo come from the nested
 * short fragment, while the id, auth, finance and coupon are read from the fragment itself. They
 * keep no state, so they can be called in any order.
 */
package mapper

import android.net.Uri
import app.boost.BoostHeaderView
import app.boost.BoostView
import app.feed12.BusinessFragment
import app.payment3.CardPaymentMethod
import app.payment3.PaymentMethod
import app.payment3.PaymentMethod.PaymentType
import app.schema.Id
import app.schema.PaymentStatus
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanBusinessView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanPersonalBusinessAccountView
import java.util.Locale

// The boost manager's rows of a business: create boost, billing, and the business itself.

fun BusinessFragment.businessKind(): Id = businessShortFragment.type

fun BusinessFragment.toCreateBoostData(statTarget: String): BoostHeaderView.Data =
    BoostHeaderView.Data(id, statTarget)

/** The billing row (credit left and the pay button) shows only to a manager of a business with finances. */
fun BusinessFragment.canShowBilling(): Boolean = auth?.can_manage == true && finance != null

/**
 * With no finance block, max credit and payable balance both become 0.0, the case where
 * canShowBilling is false. A null payment type or status is passed on as it is.
 */
fun BusinessFragment.toBillingData(
    locale: Locale,
    statTarget: String,
    paymentType: PaymentType?,
    paymentStatus: PaymentStatus?,
    defaultFundItemId: String,
): BoostView.Data = BoostView.Data(
    businessId = id,
    walletId = businessShortFragment.wallet.id,
    defaultFundItemId = defaultFundItemId,
    maxCredit = finance?.credit_max ?: 0.0,
    payableBalance = finance?.payable_balance ?: 0.0,
    availableCoupon = coupon_remaining,
    currencyLocale = locale,
    paymentStatus = paymentStatus,
    paymentType = paymentType,
    statTarget = statTarget,
)

/**
 * The caller's name wins unless it is empty: an empty name falls back to the short fragment's
 * name, and to an empty string when that is null too.
 */
fun BusinessFragment.toPersonalBusinessData(
    businessName: String,
    walletFundDefault: PaymentMethod?,
    statTarget: String,
): SyteVanBusinessView.BusinessViewData {
    val photo = businessShortFragment.profile?.photo
    // Uses the S size and gives null when there is no profile photo or no S size. The id and
    // pixelate come from the photo, while src, width and height come from the size.
    val photoInfo = photo?.sizeS?.photoFragment?.let {
        PhotoInfo(photo.id, Uri.parse(it.src), photo.pixelate, it.width, it.height)
    }
    // Only a card carries the details the payment method row shows.
    val paymentMethod = when (walletFundDefault) {
        is CardPaymentMethod -> PaymentMethodView.Data(walletFundDefault.cardNumber, walletFundDefault.cardBrand, statTarget)
        else -> PaymentMethodView.Data(null, null, statTarget)
    }
    // canManage is true only when auth is present and can_manage is true, so a missing auth block
    // counts as false.
    return SyteVanBusinessView.BusinessViewData(
        businessId = id,
        businessAccountViewData = SyteVanPersonalBusinessAccountView.BusinessAccountData(
            id,
            businessShortFragment.type,
            businessName.ifEmpty { businessShortFragment.name.orEmpty() },
            photoInfo,
            statTarget,
        ),
        canManage = auth?.can_manage == true,
        walletId = businessShortFragment.wallet.id,
        _paymentMethod = paymentMethod,
        statTarget = statTarget,
    )
}
