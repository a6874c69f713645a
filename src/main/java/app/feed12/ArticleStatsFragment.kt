/*
 * Holds one article's publishing, qualification, engagement and statistics data as an immutable
 * tree of data classes, all nested inside ArticleStatsFragment. The creator, attachment and origin
 * parts are sealed interfaces whose implementations each carry a __typename string. A specific
 * variant makes its branch non-null, while the Other* fallback leaves it nullable. No member
 * defines behaviour beyond data-class equality, copy and toString, so consumers only read the
 * tree.
 */
package app.feed12

import app.schema.ArticleType
import java.util.Calendar

/**
 * Nullable properties may be absent, but categories, creator, reactions, comments, teaser and
 * options must always be supplied; counts such as diamonds and bookmark_count carry no range
 * checks.
 */
data class ArticleStatsFragment(
  val __typename: String,
  val id: String,
  val published_time: Calendar?,
  val qualified_time: Calendar?,
  val qualify_banned: String?,
  val qualifying: Boolean?,
  val qualified_gauge: Double?,
  val type: ArticleType,
  val question: Question?,
  val auth: Auth?,
  val categories: Categories,
  val creator: Creator,
  val reactions: Reactions,
  val diamonds: Int,
  val bookmark_count: Int,
  val comments: Comments,
  val diamond_transfers: Diamond_transfers,
  val allStat: AllStat?,
  val organicStat: OrganicStat?,
  val sponsorStat: SponsorStat?,
  val teaser: Teaser,
  val origin: Origin?,
  val attachment: Attachment?,
  val options: Options,
  val qualifying_until: Calendar?,
  val invest: Invest?,
  val articleTeaserReactionFragment: ArticleTeaserReactionFragment,
  val articleReactionFragment: ArticleReactionFragment
) : n4.n0_2.a_2 {
  /**
   * Declaring both properties on the interface lets callers read them without matching, and only
   * PageCreator narrows onPage to non-null.
   */
  sealed interface Creator {
    val onPage: OnPage?
    val accountFragment: AccountData
  }

  data class OnPage(
    val id: String,
    val auth: Auth1?
  )

  /**
   * Holds page-level permissions, separate from the article-level Auth below, which has can_boost
   * instead of can_manage.
   */
  data class Auth1(
    val can_manage: Boolean,
    val can_analyze: Boolean
  )

  data class Auth(
    val can_boost: Boolean,
    val can_analyze: Boolean
  )

  data class Diamond_transfers(
    val count: Int
  )

  data class Question(
    val id: String
  )

  /**
   * Matching ArticleAttachmentAudioAttachment gives a non-null audio branch; read through the
   * interface or OtherAttachment, it must be null-checked.
   */
  sealed interface Attachment {
    val onArticleAttachmentAudio: OnArticleAttachmentAudio?
  }

  data class ArticleAttachmentAudioAttachment(
    val __typename: String,
    override val onArticleAttachmentAudio: OnArticleAttachmentAudio
  ) : Attachment

  data class OnArticleAttachmentAudio(
    val audio: Audio1
  )

  /**
   * Both duration and last_played_sec are nullable, so a ratio such as 30 of 120 can be formed
   * only when both are present.
   */
  data class Audio1(
    val id: String,
    val duration: Int?,
    val last_played_sec: Int?
  )

  data class OtherAttachment(
    val __typename: String,
    override val onArticleAttachmentAudio: OnArticleAttachmentAudio?
  ) : Attachment

  data class Options(
    val qualify_extend: Int?
  )

  data class Comments(
    val count_total: Int
  )

  /**
   * The list sits two levels down, at categories.range.data, and may be empty.
   */
  data class Categories(
    val range: Range
  )

  data class Range(
    val data: List<Data>
  )

  data class SponsorStat(
    val impression: Int?,
    val reach: Int?
  )

  /**
   * Origin exposes no members, so reaching the shared article means matching
   * NorroVexArticleOrigin or OtherOrigin first.
   */
  sealed interface Origin

  data class NorroVexArticleOrigin(
    val __typename: String,
    val onNorroVexArticle: OnNorroVexArticle
  ) : Origin

  data class OnNorroVexArticle(
    val article: Article
  )

  data class Article(
    val id: String
  )

  data class OtherOrigin(
    val __typename: String,
    val onNorroVexArticle: OnNorroVexArticle?
  ) : Origin

  data class PageCreator(
    val __typename: String,
    override val onPage: OnPage,
    override val accountFragment: AccountData
  ) : Creator

  /**
   * click is required while the other sub-stats are nullable, so every AllStat carries a Click
   * even when all its counters are null.
   */
  data class AllStat(
    val impression: Int?,
    val reach: Int?,
    val video: Video?,
    val audio: Audio?,
    val click: Click,
    val monetize_ad: Monetize_ad?
  )

  data class Video(
    val video_3s: Int,
    val video_3s_uniq: Int
  )

  data class Audio(
    val audio_0s: Int,
    val audio_0s_uniq: Int
  )

  data class Click(
    val reaction: Int?,
    val profile: Int?,
    val follow: Int?,
    val photo: Int?,
    val link: Int?,
    val share: Int?,
    val bookmark: Int?,
    val others: Int?,
    val comment: Int?,
    val diamond: Int?
  )

  data class Monetize_ad(
    val amount: Double
  )

  data class Data(
    val __typename: String,
    val articleCategoryFragment: ArticleCategoryFragment
  )

  data class OrganicStat(
    val impression: Int?,
    val reach: Int?
  )

  data class Reactions(
    val count: Int
  )

  data class Invest(
    val __typename: String,
    val articleInvestShortFragment: ArticleInvestShortFragment
  )

  data class Teaser(
    val photo: Photo?,
    val title: String?
  )

  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM
  )

  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment
  )

  /**
   * Unlike PageCreator, onPage stays nullable here, and only accountFragment is guaranteed.
   */
  data class OtherCreator(
    val __typename: String,
    override val onPage: OnPage?,
    override val accountFragment: AccountData
  ) : Creator
}
