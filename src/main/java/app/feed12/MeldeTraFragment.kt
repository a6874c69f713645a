/*
 * Holds a response fragment with an id and three nested objects, each pairing its __typename with
 * a reused fragment, while business also carries an optional coupon_remaining number.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

data class MeldeTraFragment(
    val id: String,
    val iap_product: Iap_product,
    val page: Page,
    val business: Business
) : Fragment.Data {
    data class Iap_product(
        val __typename: String,
        val iapProductFragment: IapProductMeldeTra
    )

    data class Page(
        val __typename: String,
        val pageMeldeTraSubscriptionFragment: PageMeldeTraSubscriptionFragment
    )

    data class Business(
        val __typename: String,
        val coupon_remaining: Double?,
        val businessShortFragment: BusinessShortFragment
    )
}
