/*
 * Holds one article's data as returned for a GraphQL fragment: timing, scores, permissions, reach
 * statistics, comment count and two embedded fragment results. These are grouped into nested data
 * classes that mirror the sub-objects of the response. Nullable properties may be absent or null
 * in the response, while non-null ones must be present whenever an instance is built.
 */
package app.feed12

import app.schema.SponsorReviewStatusEnum
import com.apollographql.apollo3.api.Fragment
import java.util.Calendar

data class ArticleWatcherFragment(
    val __typename: String,
    val updated_time: Calendar,
    val qualified_gauge: Double?,
    val qualifying: Boolean?,
    val diamonds: Int,
    val share: Share?,
    val sponsor_review_article: Sponsor_review_article?,
    val auth: Auth?,
    val options: Options,
    val allStat: AllStat?,
    val organicStat: OrganicStat?,
    val sponsorStat: SponsorStat?,
    val comments: Comments,
    val articleContentFragment: ArticleContentFragment,
    val articleTeaserReactionFragment: ArticleTeaserReactionFragment,
) : Fragment.Data {
    data class Comments(
        val count_total: Int,
    )

    data class Share(
        val url: String?,
    )

    data class SponsorStat(
        val impression: Int?,
        val reach: Int?,
    )

    data class OrganicStat(
        val impression: Int?,
        val reach: Int?,
    )

    /**
     * Unlike the organic and sponsor figures, the overall statistics also carry a required click
     * breakdown, whose share count may itself be null.
     */
    data class AllStat(
        val impression: Int?,
        val reach: Int?,
        val click: Click,
    )

    data class Click(
        val share: Int?,
    )

    data class Options(
        val can_comment: Boolean,
    )

    data class Auth(
        val can_edit: Boolean,
        val can_delete: Boolean,
        val can_analyze: Boolean,
        val can_feedback: Boolean,
        val can_engage: Boolean,
        val can_boost: Boolean,
        val can_diamond: Boolean,
        val can_pin: Boolean,
    )

    data class Sponsor_review_article(
        val status: SponsorReviewStatusEnum,
    )
}
