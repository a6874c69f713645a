package app.feed12

/**
 * profile and finance may be null, while businessShortFragment is always present, as are both
 * Finance amounts.
 */
data class BusinessProfileFragment(
    val __typename: String,
    val profile: BusinessProfileFragment.Profile?,
    val finance: BusinessProfileFragment.Finance?,
    val businessShortFragment: BusinessShortFragment)
: n4.n0_2.a_2 {
        data class Profile(
            val business_address: BusinessProfileFragment.Business_address?,
            val tax: String?,
            val name_registered: String?
        )
        data class Business_address(
            val address: String?,
            val city: String?,
            val country: String?,
            val postcode: String?
        )
        data class Finance(
            val payable_balance: Double,
            val credit_max: Double
        )
    }
