/*
 * Holds one business entry, made of its type name and the nested BusinessAdminFragment.
 */
package app.feed12

data class NotificationBusinessAdminFragment(
    val business: Business
) : n4.n0_2.a_2 {
    data class Business(
        val __typename: String,
        val businessAdminFragment: BusinessAdminFragment,
    )
}
