/*
 * Holds one article as a tree of data classes that are compared and copied by value. Scalars sit
 * at the top, then nested holders for comments, diamond transfers, review status, permissions,
 * stats and options, next to embedded fragment values. Nullable properties may hold null; the
 * others must be given.
 */
package app.feed12

import app.schema.SponsorReviewStatusEnum
import java.util.Calendar

data class ArticleFragment(
  val __typename: String,
  val updated_time: Calendar,
  val qualified_gauge: Double?,
  val qualifying: Boolean?,
  val diamonds: Int,
  val comments: Comments,
  val diamond_transfers: Diamond_transfers,
  val sponsor_review_article: Sponsor_review_article?,
  val reaction: Reaction?,
  val auth: Auth?,
  val allStat: AllStat?,
  val organicStat: OrganicStat? ,
  val sponsorStat: SponsorStat?,
  val options: Options,
  val articleContentFragment: ArticleContentFragment,
  val articleTeaserReactionFragment: ArticleTeaserReactionFragment,
) : n4.n0_2.a_2 {

  /**
   * count_total is stored apart from range.data, and nothing here ties it to the list's size.
   */
  data class Comments(
    val count_total: Int,
    val range: Range,
  )

  data class Range(
    val data: List<Data>,
  )

  /**
   * Each list entry pairs its __typename with an embedded fragment; Data1 does the same for
   * DiamondTransferFragment.
   */
  data class Data(
    val __typename: String,
    val commentArticleFragment: CommentArticleFragment,
  )

  data class Diamond_transfers(
    val range: Range1,
  )

  data class Range1(
    val data: List<Data1>,
  )

  data class Data1(
    val __typename: String,
    val diamondTransferFragment: DiamondTransferFragment,
  )

  data class Sponsor_review_article(
    val status: SponsorReviewStatusEnum,
  )

  data class Reaction(
    val __typename: String,
    val reactionFragment: ReactionFragment,

    )
  /**
   * When Auth is present, all eight flags are non-null.
   */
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

  data class AllStat(
    val impression: Int?,
    val reach: Int?,
    val click: Click,
  )

  data class Click(
    val share: Int?,
  )

  data class OrganicStat(
    val impression: Int?,
    val reach: Int?,
  )

  data class SponsorStat(
    val impression: Int?,
    val reach: Int?,
  )

  data class Options(
    val qualify_extend: Int?,
  )

}
