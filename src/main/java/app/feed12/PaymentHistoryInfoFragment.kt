/*
 * Links a payment fragment to the wallet's business, which may be null; when present it carries a
 * BusinessShortFragment.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

data class PaymentHistoryInfoFragment(
    val __typename: String,
    val wallet: Wallet,
    val paymentFragment: PaymentFragment,
) : Fragment.Data {
    data class Wallet(
        val business: Business?,
    )

    data class Business(
        val __typename: String,
        val businessShortFragment: BusinessShortFragment,
    )
}
