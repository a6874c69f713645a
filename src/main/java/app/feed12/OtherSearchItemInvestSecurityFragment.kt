/*
 * Implements SearchItemInvestSecurity, adding __typename to the overridden id, statTarget and
 * nullable security part.
 */
package app.feed12

data class OtherSearchItemInvestSecurityFragment(
    val __typename: String,
    override val id: String,
    override val statTarget: String,
    override val onSearchItemInvestSecurity: SearchItemInvestSecurity.OnSearchItemInvestSecurity?,
) : SearchItemInvestSecurity
