package app.feed12



import app.feed.SponsorItem
/**
 * Only onSponsorItemArticleHouse is required; the other variants may be null.
 */
data class SponsorItemArticleHouseSponsorItemMonetizedFragment(
  val __typename: String,
  override val stat_target: String,
  val onSponsorItemArticle: OnSponsorItemArticle?,
  val onSponsorItemGoogle: OnSponsorItemGoogle?,
  val onSponsorItemArticleHouse: OnSponsorItemArticleHouse,
) : SponsorItem
