/*
 * Assembles one BoostItemView.Data row from a full sponsor purchase fragment, joining the detail
 * accessors with the counts in its stat fragment. buildStatsInfo first takes the objective from
 * boostType. Depending on the sponsor subtype, it then fills either the article part or the
 * account part, leaves the other null, and picks the count to show. The top-level overload only
 * forwards to the extension.
 */
package boost.mapper

import app.article.preview.ArticleMappers
import app.boost.BoostItemView
import app.feed12.SponsorPurchaseDetailFragment
import app.feed12.SponsorPurchaseFullFragment
import app.feed12.StatSponsorClickFragment
import app.schema.SponsorSlot
import app.schema.StatPeriod
import app.sponsor.boost3.SolviZa
import kotlin.Pair as CoordinatePair
import stats.engagementCount

/**
 * Null when the purchase has no stat sponsor or that stat sponsor has no click block; the counts
 * built from it treat this as 0.
 */
val SponsorPurchaseFullFragment.targetItem : StatSponsorClickFragment?
    get() = sponsorPurchaseStatSponsorFragment.statSponsor?.click?.click

val SponsorPurchaseFullFragment.itemEntity : SponsorPurchaseDetailFragment
    get() = sponsorPurchaseDetailFragment

/**
 * The follow count from the click stats, used only as the account row's second count.
 */
val SponsorPurchaseFullFragment.secondaryCount : Int?
    get() = targetItem?.follow

val SponsorPurchaseFullFragment.primaryCount : Int?
    get() = sponsorPurchaseStatSponsorFragment.statSponsor?.impression

fun SponsorPurchaseFullFragment.buildStatsInfo(period : StatPeriod,
                                               statTarget : String) : BoostItemView.Data{
    val sponsor = itemEntity.sponsor
    val boostType = sponsorPurchaseDetailFragment.boostType
    // Destructures into the article part and the account part, and at most one of the two is
    // non-null.
    val (articleItem, page) = when{
        sponsor is SponsorPurchaseDetailFragment.SponsorArticleSponsor -> {
            val articleType = ArticleMappers.getContentType(sponsor.article.itemData)
            val articleStatus = sponsor.article.itemData.status
            val authorId = sponsor.article.timeZoneId
            // A missing author name or cover caption becomes an empty string, while the cover
            // photo stays nullable.
            val authorName = sponsor.article.timeZoneName ?: ""
            val teaserTitle = ArticleMappers.getCoverCaption(sponsor.article.itemData) ?: ""
            val coverPhotoInfo = sponsor.article.coverPhotoInfo

            // Engagement boosts report interactions, all other objectives report impressions
            val shareCount = when(boostType){
                SolviZa.BOOST_IMPRESSION -> primaryCount ?: 0
                // Only the engagement objective derives its count from the click stats through
                // engagementCount, and missing stats give 0.
                SolviZa.BOOST_ENGAGEMENT -> targetItem?.let{
                    engagementCount(it)
                } ?: 0
                SolviZa.BOOST_TRAFFIC -> primaryCount ?: 0
                SolviZa.BOOST_FOLLOWERS -> primaryCount ?: 0
            }
            CoordinatePair(BoostItemView.Article(articleType,
                articleStatus,
                authorId,
                authorName,
                teaserTitle,
                coverPhotoInfo,
                shareCount,
                sponsor.article.itemData.invest?.articleInvestShortFragment), null)
        }
        sponsor is SponsorPurchaseDetailFragment.SponsorPageSponsor -> {
            // Page sponsors show impressions first and follows second, each 0 when absent,
            // whatever the objective. filterIsInstance keeps only non-null SponsorSlot entries.
            CoordinatePair(null, BoostItemView.Account(sponsor.page.ownerId,
                sponsor.page.ownerName ?: "",
                sponsor.page.caption,
                sponsor.page.photoInfo,
                sponsor.slots.filterIsInstance<SponsorSlot>(),
                primaryCount ?: 0,
                secondaryCount ?: 0))
        }
        // Other sponsor kinds and any unmatched subtype produce a row with neither an article part
        // nor an account part.
        sponsor is SponsorPurchaseDetailFragment.OtherSponsor -> {
            CoordinatePair(null, null)
        }
        else -> {
            CoordinatePair(null, null)
        }
    }

    // The arguments are positional, so their order must match the Data constructor. id and
    // isAdEnabled come from the purchase detail, and statTarget passes through unchanged.
    return BoostItemView.Data(itemEntity.targetId,
        itemEntity.id,
        itemEntity.isAdEnabled,
        period,
        boostType,
        itemEntity.title,
        itemEntity.scheduledDate,
        itemEntity.budget,
        itemEntity.currency,
        articleItem,
        page,
        statTarget)
}

/** The same row, in the form the boost manager's list and its rows' watcher call it. */
@JvmName("buildStatsInfoOf")
fun buildStatsInfo(fragment: SponsorPurchaseFullFragment, period: StatPeriod, statTarget: String): BoostItemView.Data =
    fragment.buildStatsInfo(period, statTarget)
