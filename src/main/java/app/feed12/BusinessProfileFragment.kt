/*
 * Holds a business profile's type name, optional registered profile and finance parts, and an
 * embedded BusinessShortFragment.
 */
package app.feed12

data class BusinessProfileFragment(
    val __typename: String,
    val profile: BusinessProfileFragment.Profile2?,
    val finance: BusinessFragment.Finance?,
    val businessShortFragment: BusinessShortFragment)
: n4.n0_2.a_2 {
        data class Profile2(
            val businessAddress: BusinessProfileFragment.BusinessAddress?,
            val tax: String?,
            val nameRegistered: String?
        )
        data class BusinessAddress(
            val address: String?,
            val city: String?,
            val country: String?,
            val postcode: String?
        )
        /**
         * Unlike the optional address and tax strings, both amounts are non-null Doubles.
         */
        data class Finance(
            val payable_balance: Double,
            val credit_max: Double
        )
    }
