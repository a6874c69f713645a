/*
 * Carries a purchase's business id, purchase id and current name for a rename request.
 */
package sponsor.boost

data class OpenEditBoostNameLiveData(
    var isHandle: Boolean = false,
    val businessId: String,
    val sponsorPurchaseId : String,
    val sponsorPurchaseName: String
){

}
