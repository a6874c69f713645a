package app.feed12



import app.feed.SponsorItem
/**
 * onSponsorItemArticle is required here; the Google and house variants may be null.
 */
data class SponsorItemArticleSponsorItemMonetizedFragment(
  val __typename: String,
  override val stat_target: String,
  val onSponsorItemArticle: SponsorItem.SponsorItemArticle,
  val onSponsorItemGoogle: SponsorItem.SponsorItemDetails?,
  val onSponsorItemArticleHouse: SponsorItem.SponsorItemHouse?,
) : SponsorItem
