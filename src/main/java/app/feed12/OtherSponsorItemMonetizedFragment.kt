package app.feed12



import app.feed.SponsorItem
/**
 * Only stat_target overrides SponsorItem; the three onSponsorItem fields belong to this class
 * alone.
 */
data class OtherSponsorItemMonetizedFragment(
    val __typename: String,
    override val stat_target: String,
    val onSponsorItemArticle: SponsorItem.OnSponsorItemArticle?,
    val onSponsorItemGoogle: SponsorItem.OnSponsorItemGoogle?,
    val onSponsorItemArticleHouse: SponsorItem.OnSponsorItemArticleHouse?
) : SponsorItem
