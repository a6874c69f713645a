/*
 * Holds one SponsorItem whose house-article part must be present, with the article and Google
 * parts nullable; statTarget fulfils the interface member.
 */
package app.feed12



import app.feed.SponsorItem
import app.feed.SponsorItem.OnSponsorItemArticle
import app.feed.SponsorItem.OnSponsorItemArticleHouse
import app.feed.SponsorItem.OnSponsorItemGoogle
data class SponsorItemArticleHouseSponsorItemMonetizedFragment(
  val __typename: String,
  override val statTarget: String,
  val onSponsorItemArticle: OnSponsorItemArticle?,
  val onSponsorItemGoogle: OnSponsorItemGoogle?,
  val onSponsorItemArticleHouse: OnSponsorItemArticleHouse,
) : SponsorItem
