package app.feed12



import app.feed.SponsorItem
/**
 * Only statTarget overrides SponsorItem; the three onSponsorItem fields belong to this class
 * alone.
 */
data class OtherSponsorItemMonetizedFragment(
    val __typename: String,
    override val statTarget: String,
    val onSponsorItemArticle: SponsorItem.OnSponsorItemArticle?,
    val onSponsorItemGoogle: SponsorItem.OnSponsorItemGoogle?,
    val onSponsorItemArticleHouse: SponsorItem.OnSponsorItemArticleHouse?
) : SponsorItem
