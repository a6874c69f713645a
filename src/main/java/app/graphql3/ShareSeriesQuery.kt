/*
 * Describes one paged read of articles tied to a series origin, bundling the request's variables,
 * its full query text and the shape of its reply into one value object. A caller builds it with
 * the origin id, an optional before cursor and limit, optional acting user or page ids and five
 * photo sizes. The companion supplies the fixed id, name, document text, response adapter and root
 * field that every instance returns. Variable writing is passed to FeedQueryVariablesWriter, and
 * the reply is parsed into Data by the shared adapter. The series statistics branch is requested
 * only when isFirstLoad is true, so later pages come back with a null origin.
 */
package app.graphql3

import app.graphql.adapter.FeedQueryVariablesWriter
import app.graphql.adapter.OriginArticlesAdapter
import app.feed12.ArticleFragment
import app.coroutine.context.d
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * Each constructor value feeds the document variable of the same name. The seven variables marked
 * non-null there (originId, isFirstLoad and the five PhotoSize values) are plain Kotlin types,
 * while the four nullable ones (before, limit, asUser, asPage) are held in n4.y0_2. asUser and
 * asPage reach the auth and reaction fields. The sizes pick photo sizes inside the fragments:
 * sizePostTeaserM sets only the article teaser photo, and sizeCommentPhotoM sets only the comment
 * photo.
 */
internal class ShareSeriesQuery(
  public val originId: String,
  public val before: n4.y0_2<String?>,
  public val limit: n4.y0_2<Int?>,
  public val isFirstLoad: Boolean,
  public val asUser: n4.y0_2<String?>,
  public val asPage: n4.y0_2<String?>,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizePhotoM: PhotoSize,
  public val sizeCommentPhotoM: PhotoSize,
  public val sizePostTeaserM: PhotoSize,
) : n4.a1_2<ShareSeriesQuery.Data> {
  /**
   * Returns the companion's fixed identifier, which is the same for every instance whatever its
   * variables.
   */
  public override fun b(): String = OPERATION_ID

  /**
   * Returns the whole query text, including every fragment. Because OPERATION_DOCUMENT has a
   * custom getter, the string is rebuilt on each call.
   */
  public override fun c(): String = OPERATION_DOCUMENT

  /**
   * All variable writing is passed to FeedQueryVariablesWriter.write, which receives this query
   * together with the writer, the scalar adapters and the withDefaultValues flag unchanged; this
   * class adds no logic of its own here.
   */
  public override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    FeedQueryVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun name(): String = OPERATION_NAME

  /**
   * Returns the root field that the companion builds once from the shared selections.
   */
  public override fun e(): n4.r_2 = ROOT_FIELD

  /**
   * Returns the companion's shared adapter, so every instance parses replies into Data the same
   * way.
   */
  public override fun a(): n4.a_2<Data> = ADAPTER

  /**
   * Compares the object's identity first, then all eleven constructor values in declaration order.
   * Two queries that differ only in a photo size are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean = this === other || other is ShareSeriesQuery &&
      this.originId == other.originId &&
      this.before == other.before &&
      this.limit == other.limit &&
      this.isFirstLoad == other.isFirstLoad &&
      this.asUser == other.asUser &&
      this.asPage == other.asPage &&
      this.sizeProfilePhotoS == other.sizeProfilePhotoS &&
      this.sizeProfilePhotoM == other.sizeProfilePhotoM &&
      this.sizePhotoM == other.sizePhotoM &&
      this.sizeCommentPhotoM == other.sizeCommentPhotoM &&
      this.sizePostTeaserM == other.sizePostTeaserM

  /**
   * Folds the eleven values in the same order as equals, multiplying by 31 at each step; Int
   * overflow simply wraps. For the isFirstLoad step, the JVM Boolean hash is 1231 for true and
   * 1237 for false. So with a running result of 10, the result becomes 10*31+1231 = 1541 when the
   * flag is true.
   */
  public override fun hashCode(): Int {
    var result = originId.hashCode()
    result = result * 31 + before.hashCode()
    result = result * 31 + limit.hashCode()
    result = result * 31 + isFirstLoad.hashCode()
    result = result * 31 + asUser.hashCode()
    result = result * 31 + asPage.hashCode()
    result = result * 31 + sizeProfilePhotoS.hashCode()
    result = result * 31 + sizeProfilePhotoM.hashCode()
    result = result * 31 + sizePhotoM.hashCode()
    result = result * 31 + sizeCommentPhotoM.hashCode()
    result = result * 31 + sizePostTeaserM.hashCode()
    return result
  }

  /**
   * Lists every constructor value by name, using each value's own toString.
   */
  public override fun toString(): String = "ShareSeriesQuery(originId=$originId, before=$before, " +
      "limit=$limit, isFirstLoad=$isFirstLoad, asUser=$asUser, asPage=$asPage, " +
      "sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, " +
      "sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"

  public data class Data(
    public val origin: Origin?,
    public val articles: Articles,
  ) : n4.a1_2.a_2

  /**
   * Mirrors the path origin → stat(mode: all) → click → share. Only stat and the share count may
   * be absent.
   */
  public data class Origin(
    public val stat: Stat?,
  )

  public data class Stat(
    public val click: Click,
  )

  public data class Click(
    public val `share`: Int?,
  )

  /**
   * Holds the single range selected on share_serieses, which is called with the before and limit
   * variables.
   */
  public data class Articles(
    public val range: Range,
  )

  /**
   * before comes back from the server and can be passed as the before variable of the next query
   * to continue paging. data is the list of items on this page and may be empty.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<Data1>,
  )

  /**
   * Each item keeps its concrete __typename together with the fields read through ArticleFragment,
   * the fragment that pulls in every other fragment in the document.
   */
  public data class Data1(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  )

  public companion object {
    /**
     * An opaque fixed string returned by b(); it is not computed from the document at runtime.
     */
    public const val OPERATION_ID: String =
        "338a982c91ec1398590477152457b0150f23088f4474c15a30a526c29c5e069f"

    /**
     * The ${'$'} template emits a literal dollar sign, so the GraphQL variable names are not read
     * as Kotlin string templates. Some sizes are fixed in the text (s1200x0 for fullscreen photos,
     * s160x160 for the small audio thumbnail), and some list lengths are capped (10 photos or
     * covers, 1000 blocks, 3 topics, 1 category, 1 comment, 1 diamond transfer).
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ShareSeries(" +
        "${'$'}originId: ID!, ${'$'}before: ID, ${'$'}limit: Int, ${'$'}isFirstLoad: Boolean!, " +
        "${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, " +
        "${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, " +
        "${'$'}sizeCommentPhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!" +
        ") { origin: series(id: ${'$'}originId) @include(if: ${'$'}isFirstLoad) " +
        "{ stat(mode: all) { click { share } } } " +
        "articles: share_serieses(origin: ${'$'}originId) " +
        "{ range(before: ${'$'}before, limit: ${'$'}limit) { before data { __typename ...ArticleFragment } } } }  " +
        "fragment InvestSecurityFragment on InvestSecurity " +
        "{ __typename id stat_target slug auth { can_analyze } chart { url } currency " +
        "factsheet { url } page { id profile { website } } unlock_expire share { url } " +
        "symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } " +
        "is_adr financials_updated_time tz_offset stat { impression click { share } } " +
        "... on InvestSecurityETF { market previous_close market_cap nav dividend_yield " +
        "country country_hq } ... on InvestSecurityStock { market previous_close market_cap " +
        "price_to_earning dividend_yield country country_hq } }  " +
        "fragment FinancialsFragment on Financials " +
        "{ __typename ... on FinancialsETF { previous_close } " +
        "... on FinancialsStock { previous_close } }  " +
        "fragment InvestFinancialsFragment on Invest " +
        "{ financials_updated_time financials { __typename ...FinancialsFragment } }  " +
        "fragment PhotoFragment on Photo { src width height }  " +
        "fragment PageOnAccountFragment on Page " +
        "{ id stat_target alias name verified_time " +
        "hide { action } " +
        "profile { website tel photo { id pixelate " +
        "sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } " +
        "sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } " +
        "} } auth { can_follow can_edit } followers { count } " +
        "follow { action } star: articles(status: qualified) { count } " +
        "options { show_monetize_ad } official_account { type } }  " +
        "fragment UserOnAccountFragment on User { id stat_target alias name verified_time " +
        "hide { action } " +
        "profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { " +
        "__typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { " +
        "__typename ...PhotoFragment } } } " +
        "auth { can_follow can_edit } followers { count } follow { action } " +
        "star: articles(status: qualified) { count } " +
        "inbox_subscription_unread_count }  " +
        "fragment AccountFragment on Account " +
        "{ __typename ... on Page { __typename ...PageOnAccountFragment } " +
        "... on User { __typename ...UserOnAccountFragment } }  " +
        "fragment ArticleCategoryFragment on ArticleCategory { id name icon }  " +
        "fragment TopicMenuFragment on Topic { id name stat_target status }  " +
        "fragment QuestionShortFragment on Question { id stat_target title status }  " +
        "fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  " +
        "fragment UserOnAccountShortFragment on User { id name verified_time }  " +
        "fragment AccountShortFragment on Account " +
        "{ __typename ... on Page { __typename ...PageOnAccountShortFragment } " +
        "... on User { __typename ...UserOnAccountShortFragment } }  " +
        "fragment TeaserReactionFragment on TeaserReaction { count actions }  " +
        "fragment ExternalLinkFragment on ExternalLink { id url " +
        "photo { id pixelate " +
        "sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } " +
        "meta { domain title description } photo_display }  " +
        "fragment BlockFragment on Block { __typename id featured " +
        "... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } " +
        "... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } " +
        "... on BlockSeparator { id } " +
        "... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate " +
        "sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } " +
        "sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } " +
        "} } } " +
        "... on BlockListing { prefix contents " +
        "comments: comments { count_total } " +
        "teaser_reactions { __typename ...TeaserReactionFragment } } " +
        "... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  " +
        "fragment VideoFragment on Video { id src status width height duration " +
        "thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  " +
        "fragment AudioFragment on Audio { id src status duration " +
        "thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } " +
        "sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  " +
        "fragment ArticleAttachmentFragment on ArticleAttachment " +
        "{ __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } " +
        "... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } " +
        "... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate " +
        "sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } " +
        "sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  " +
        "fragment ArticleInvestShortFragment on Invest " +
        "{ __typename invest_sentiment " +
        "invest_security { __typename id symbol " +
        "... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } " +
        "...InvestFinancialsFragment }  " +
        "fragment ArticleBlocksFragment on Article " +
        "{ id stat_target status " +
        "origin { __typename stat_target " +
        "... on NorroVexArticle { article { id } } " +
        "... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } " +
        "... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } " +
        "... on NorroVexSeries { series { id } } " +
        "... on NorroVexQuestion { question { id } } " +
        "} " +
        "share { url } " +
        "creator { __typename ...AccountShortFragment } " +
        "teaser { title photo { id pixelate " +
        "sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } " +
        "allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } " +
        "attachment { __typename ...ArticleAttachmentFragment } " +
        "invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  " +
        "fragment ArticleCoverAndBlocksFragment on Article " +
        "{ __typename id title type is_monetize_ad updated_time options { can_comment } " +
        "question { __typename ...QuestionShortFragment } " +
        "...ArticleBlocksFragment " +
        "topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  " +
        "fragment ArticleContentFragment on Article " +
        "{ __typename id stat_target type published_time qualified_time is_monetize_ad " +
        "invest { __typename invest_security { __typename ... on InvestSecurityStock { market } " +
        "... on InvestSecurityETF { market } " +
        "...InvestSecurityFragment } " +
        "...InvestFinancialsFragment invest_sentiment } " +
        "creator { __typename ...AccountFragment } options { show_monetize_ad } " +
        "categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } " +
        "topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } " +
        "bookmark_count bookmark { action } location { id name } " +
        "...ArticleCoverAndBlocksFragment }  " +
        "fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  " +
        "fragment CommentArticleFragment on CommentArticle " +
        "{ id stat_target block status created_time content " +
        "creator { __typename ...AccountFragment } " +
        "parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) " +
        "{ can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } " +
        "photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } " +
        "sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } " +
        "reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } " +
        "teaser_reactions { actions count } options { hidden } }  " +
        "fragment DiamondTransferFragment on DiamondTransfer " +
        "{ id quantity anonymous from { user { __typename ...UserOnAccountFragment } " +
        "page { __typename ...PageOnAccountFragment } } }  " +
        "fragment ReactionFragment on ReactionArticle " +
        "{ id creator { __typename ...AccountShortFragment } article { id } action }  " +
        "fragment ArticleFragment on Article { __typename " +
        "...ArticleContentFragment updated_time qualified_gauge qualifying diamonds " +
        "...ArticleTeaserReactionFragment " +
        "comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } " +
        "diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } " +
        "sponsor_review_article { status } " +
        "reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } " +
        "auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) " +
        "{ can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } " +
        "allStat: stat(mode: all) { impression reach click { share } } " +
        "organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } " +
        "options { qualify_extend } }"

    /**
     * Matches the operation name written after "query" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "ShareSeries"

    // Response adapter and root field are built once and shared by all instances.
    private val ADAPTER: n4.a_2<Data> = OriginArticlesAdapter.d()

    /**
     * The selections come from app.graphql2.ShareSeriesQuery, which is fully qualified because its
     * simple name clashes with this class. The field is named "data" and typed with
     * QueryType.type.
     */
    private val ROOT_FIELD: n4.r_2 = n4.r_2.a_2("data", QueryType.type)
        .e(app.graphql2.ShareSeriesQuery.INSTANCE.selections)
        .c()
  }
}
