/*
 * Describes one query that fetches an article: the three constructor values are its variables,
 * document() supplies the query text, and the companion's ADAPTER and RESPONSE_FIELDS describe how
 * the reply is read. A caller builds an instance, d writes its variables through
 * ArticleImageInputAdapter, and the parsed reply becomes a Data holding an optional Article whose
 * content sits in an ArticleCoverAndBlocksFragment. Instances compare and hash by their three
 * variables, so two queries for the same article and sizes are equal. The companion values are
 * built once and shared by every instance.
 */
package app.graphql3

import app.feed12.ArticleCoverAndBlocksFragment
import app.graphql.adapter.ArticleDataAdapter
import app.graphql.adapter.ArticleImageInputAdapter
import app.graphql2.ArticleQuery6
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * Only articleId is wrapped, as n4.y0_2<String?>, while both sizes are plain values; this matches
 * the document, where $articleId: ID may be null and both PhotoSize variables carry !.
 */
class ArticleCoverAndBlocksQuery(
  val articleId: n4.y0_2<String?>,
  val sizePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize
) : n4.a1_2<ArticleCoverAndBlocksQuery.Data> {
  /**
   * Returns the companion's ADAPTER rather than building one per call, so every instance reads
   * replies with the same object built from ArticleDataAdapter.
   */
  override fun a(): n4.a_2<Data> = ADAPTER

  // Operation id sent in place of the full document.
  override fun b(): String = "776be9ab6d869f3fb3be03f2561ea71317a46cb03919b19ad887d91410443fb0"

  /**
   * Returns the text from the companion's document(), which holds the operation together with the
   * fragments it spreads in one string.
   */
  override fun c(): String = document()

  // Writes the operation variables.
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    // Passes this query itself, so the adapter reads articleId, sizePhotoM and sizePostTeaserM
    // from it; withDefaults and the scalar adapters are forwarded unchanged.
    ArticleImageInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Exposes the companion's RESPONSE_FIELDS, which is shared by all instances in the same way as
   * ADAPTER.
   */
  override fun e(): n4.r_2 = RESPONSE_FIELDS

  /**
   * Equality covers all three variables, the same set hashCode uses, so instances can serve as
   * keys in hash-based maps; changing any one variable gives an unequal query.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false
    if (this::class != other::class) return false

    other as ArticleCoverAndBlocksQuery
    if (articleId != other.articleId) return false
    if (sizePhotoM != other.sizePhotoM) return false
    if (sizePostTeaserM != other.sizePostTeaserM) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier combination: with field hashes a, b and c the result is (31*a +
    // b)*31 + c, and any Int overflow wraps silently.
    var result = articleId.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    return result
  }

  /**
   * Matches the operation name declared at the start of document().
   */
  override fun name(): String = "ArticleCoverAndBlocks"

  override fun toString(): String =
    "ArticleCoverAndBlocksQuery(articleId=$articleId, sizePhotoM=$sizePhotoM, sizePostTeaserM=$sizePostTeaserM)"

  /**
   * Root of the parsed reply; article is nullable, so a reply whose article field is null still
   * yields a Data.
   */
  class Data(
    val article: Article?
  ) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null) return false
      if (this::class != other::class) return false

      other as Data
      if (article != other.article) return false
      return true
    }

    /**
     * A missing article hashes to 0, so two Data objects that both lack an article also share a
     * hash code.
     */
    override fun hashCode(): Int = article?.hashCode() ?: 0

    override fun toString(): String = "Data(article=$article)"
  }

  /**
   * __typename is kept beside the fragment because the document selects it on article before
   * spreading ArticleCoverAndBlocksFragment; all other article content lives in the fragment
   * object.
   */
  class Article(
    val __typename: String,
    val articleCoverAndBlocksFragment: ArticleCoverAndBlocksFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null) return false
      if (this::class != other::class) return false

      other as Article
      if (__typename != other.__typename) return false
      if (articleCoverAndBlocksFragment != other.articleCoverAndBlocksFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + articleCoverAndBlocksFragment.hashCode()
      return result
    }

    override fun toString(): String =
      "Article(__typename=$__typename, articleCoverAndBlocksFragment=$articleCoverAndBlocksFragment)"
  }

  companion object {
    /**
     * Created once when the companion is initialised and returned by a() for every instance.
     */
    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(ArticleDataAdapter, false)

    /**
     * The response field tree is rooted at "data" of QueryType.type and takes its selections from
     * ArticleQuery6.INSTANCE, not from the text of document(), so editing one does not change the
     * other.
     */
    private val RESPONSE_FIELDS: n4.r_2 = n4.r_2.a_2("data",
        QueryType.type).e(ArticleQuery6.INSTANCE.selections).c()

    /**
     * Backslash-escaped dollar signs stop Kotlin from interpolating, so the text contains
     * $articleId, $sizePhotoM and $sizePostTeaserM literally. sizePostTeaserM sizes only the
     * teaser photo, and sizePhotoM sizes the other medium photos, while the fullscreen (s1200x0)
     * and small audio thumbnail (s160x160) sizes are fixed. Lists are capped at 1000 blocks, 10
     * photos or covers, and 3 topics.
     */
    fun document(): String =
        "query ArticleCoverAndBlocks(\$articleId: ID, \$sizePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { article(id: \$articleId) { __typename ...ArticleCoverAndBlocksFragment } }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }"
  }
}
