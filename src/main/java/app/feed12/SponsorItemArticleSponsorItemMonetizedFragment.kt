/*
 * Holds one SponsorItem result: a typename, the overridden statTarget, a required article part and
 * two nullable variant parts.
 */
package app.feed12



import app.feed.SponsorItem
data class SponsorItemArticleSponsorItemMonetizedFragment(
  val __typename: String,
  override val statTarget: String,
  val onSponsorItemArticle: SponsorItem.OnSponsorItemArticle,
  val onSponsorItemGoogle: SponsorItem.OnSponsorItemGoogle?,
  val onSponsorItemArticleHouse: SponsorItem.OnSponsorItemArticleHouse?,
) : SponsorItem
