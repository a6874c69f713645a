/*
 * Describes the ShareQuestion GraphQL query, which fetches one page of articles under
 * share_questions for a given originId and expands each article through ArticleFragment. The
 * constructor values are the operation variables. d passes the whole instance to
 * ArticleQueryInputAdapter2 to write them. c returns the query text, and a and e return the
 * parsing pieces, which are built once in the companion object. A response is parsed into Data,
 * then Articles, then Range, which holds a before value and a list of Edge items.
 */
package app.graphql3

import app.feed12.ArticleFragment
import app.graphql.adapter.ArticleQueryInputAdapter2
import app.graphql.adapter.ArticlesAdapter3
import app.schema.PhotoSize
import app.schema.QueryType
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * Being a data class, two instances are equal and hash alike only when every variable matches,
 * including all five photo sizes. The four parameters typed y0_2 (before, limit, asUser, asPage)
 * are exactly the variables declared without ! in the document text. originId and the sizes are
 * declared with ! there and are plain values here.
 */
public data class ShareQuestionQuery(
  public val originId: String,
  public val before: y0_2<String?>,
  public val limit: y0_2<Int?>,
  public val asUser: y0_2<String?>,
  public val asPage: y0_2<String?>,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizePhotoM: PhotoSize,
  public val sizeCommentPhotoM: PhotoSize,
  public val sizePostTeaserM: PhotoSize,
) : a1_2<ShareQuestionQuery.Data> {
  // Response adapter
  override fun a(): a_2<Data> = Companion.adapter

  // Operation id
  override fun b(): String = "3b2c887e9792718d6483fbdd604b3333f6a169de33743bfca93cf0cd667c07e5"

  // Operation document
  override fun c(): String = document()

  /**
   * Matches the operation name written after the query keyword in the document text, so a rename
   * has to touch both.
   */
  override fun name(): String = "ShareQuestion"

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {
    // Hands over this whole instance, so the adapter reads the constructor values directly;
    // withDefaults is forwarded unchanged and nothing is written here itself.
    ArticleQueryInputAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  // Root field of the response with its selections
  override fun e(): r_2 = Companion.responseFields

  /**
   * The single field is named articles because the document aliases share_questions as articles;
   * renaming one without the other breaks the match between the response and this class.
   */
  public data class Data(
    public val articles: Articles,
  ) : a1_2.a_2

  /**
   * Holds only range, the one selection made under the aliased field.
   */
  public data class Articles(
    public val range: Range,
  )

  /**
   * before mirrors the before field requested beside data and may be null. The list elements are
   * nullable too, so code reading data has to handle null edges.
   */
  public data class Range(
    public val before: String?,
    public val data: List<Edge?>,
  )

  /**
   * Each item keeps the concrete __typename from the response plus the article fields parsed as
   * ArticleFragment, matching the data { __typename ...ArticleFragment } selection.
   */
  public data class Edge(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  ) {
    override fun toString(): String = "Data1(__typename=$__typename, articleFragment=$articleFragment)"
  }

  /**
   * These values are created once, when the companion is first used, and are shared by every
   * ShareQuestionQuery instance, so a and e return the same objects on each call.
   */
  public companion object {
    /**
     * ${'$'} writes a literal dollar sign in a Kotlin string, so the text keeps $originId and the
     * other variable references instead of interpolating them. Only before and limit page the
     * article list. Nested lists use fixed caps in the text: range(limit: 10) for photos and
     * covers, limit: 3 for topics, limit: 1 for categories, comments and diamond transfers, and
     * data(limit: 1000) for blocks. The five size variables feed size(size: ...) fields inside the
     * fragments, and asUser and asPage feed the auth and reaction arguments.
     */
    public fun document(): String = "query ShareQuestion(${'$'}originId: ID!, ${'$'}before: ID, ${'$'}limit: Int, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { articles: share_questions(origin: ${'$'}originId) { range(before: ${'$'}before, limit: ${'$'}limit) { before data { __typename ...ArticleFragment } } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"

    /**
     * Created by ArticlesAdapter3.d() and returned by a() to turn a response into Data.
     */
    private val adapter: a_2<Data> = ArticlesAdapter3.d()

    /**
     * Describes a root field named data of QueryType whose selections come from
     * app.graphql2.ShareQuestionsQuery.INSTANCE.rootSelections, an object separate from this
     * class. The chain a_2(...).e(...).c() yields the r_2 value that e() returns.
     */
    private val responseFields: r_2 =
        r_2.a_2("data", QueryType.type).e(app.graphql2.ShareQuestionsQuery.INSTANCE.rootSelections).c()
  }
}
