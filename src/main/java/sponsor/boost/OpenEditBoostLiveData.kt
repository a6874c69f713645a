/*
 * Carries the ids for opening a boost target; articleId is null for page sponsors.
 */
package sponsor.boost

data class OpenEditBoostLiveData (
    val businessId: String,
    val sponsorPurchaseId : String,
    val articleId: String?,
    val pageId: String
){

}
