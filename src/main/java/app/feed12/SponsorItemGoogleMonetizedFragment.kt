/*
 * Holds a sponsor item's type name and stat target plus three inline fragments, where only the
 * Google fragment is required. toString labels fields as __typename and stat_target instead of
 * their property names.
 */
package app.feed12



import app.feed.SponsorItem
data class SponsorItemGoogleMonetizedFragment(
   val typename: String,
   override val statTarget: String,
   val onSponsorItemArticle: SponsorItem.OnSponsorItemArticle?,
   val onSponsorItemGoogle: SponsorItem.OnSponsorItemGoogle,
   val onSponsorItemArticleHouse:  SponsorItem.OnSponsorItemArticleHouse?,
): SponsorItem {
    override fun toString(): String = "SponsorItemGoogleSponsorItemMonetizedFragment(__typename=$typename, stat_target=$statTarget, onSponsorItemArticle=$onSponsorItemArticle, onSponsorItemGoogle=$onSponsorItemGoogle, onSponsorItemArticleHouse=$onSponsorItemArticleHouse)"
}
