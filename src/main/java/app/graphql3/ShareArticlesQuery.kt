/*
 * Represents the GraphQL ShareArticles query as a value: the constructor holds the variables, the
 * companion holds the fixed operation id, text and name, and the nested classes mirror the shape
 * of the response. A caller identifies the request through operationId(), document() and name(),
 * and serializes the variables through write(). It decodes the reply into Data using adapter() and
 * rootField(). The adapter and root field are companion values, so every instance returns the same
 * objects and only the variables differ between queries.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleFragment
import app.graphql.adapter.FeedQueryInputAdapter
import app.graphql.adapter.OriginArticlesAdapter2
import app.graphql2.ArticleShareStatQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

public data class ShareArticlesQuery(
  public val originId: String,
  public val before: Optional2<String?>,
  public val limit: Optional2<Int?>,
  public val isFirstLoad: Boolean,
  public val asUser: Optional2<String?>,
  public val asPage: Optional2<String?>,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizePhotoM: PhotoSize,
  public val sizeCommentPhotoM: PhotoSize,
  public val sizePostTeaserM: PhotoSize,
) : TerminalOutcome {
  /**
   * Returns the companion literal unchanged, the same for every instance whatever its variables
   * hold.
   */
  public override fun operationId(): String = OPERATION_ID

  /**
   * Returns the whole query text, including every fragment it spreads. Variable values are not
   * inlined here; they travel separately through write().
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Matches the name written after the query keyword in OPERATION_DOCUMENT.
   */
  public override fun name(): String = OPERATION_NAME

  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `static`: Boolean,
  ) {
    // Serialization is delegated entirely: the whole instance is handed over, and the scalar
    // adapters and static flag pass through untouched. Adding, removing or renaming a constructor
    // field therefore needs a matching change in FeedQueryInputAdapter, or the variables sent will
    // no longer match the document.
    FeedQueryInputAdapter.writeInput(writer, this, customScalarAdapters, `static`)
  }

  /**
   * Decodes responses with OriginArticlesAdapter2 wrapped by Adapters.obj. The concrete type
   * parameter is not exposed through this signature.
   */
  public override fun adapter(): Resolver<*> = dataAdapter

  /**
   * Returns the companion's root field, whose selections are taken from
   * ArticleShareStatQuery.INSTANCE rather than built from this class's own response types.
   */
  public override fun rootField(): ResponseField = rootField

  /**
   * origin corresponds to the origin alias of article(id: $originId), and articles to the articles
   * alias of share_articles. origin is nullable because the document requests it only when
   * isFirstLoad is true, while articles is always selected and typed non-null.
   */
  public data class Data(
    public val origin: Origin?,
    public val articles: Articles,
  ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * stat is nullable, so a missing stat object leaves the click share count unreachable rather
   * than failing.
   */
  public data class Origin(
    public val stat: Stat?,
  )

  public data class Stat(
    public val click: Click,
  )

  /**
   * share mirrors stat(mode: all) { click { share } }; being Int?, an absent count stays null
   * instead of defaulting to zero.
   */
  public data class Click(
    public val share: Int?,
  )

  public data class Articles(
    public val range: Range,
  )

  /**
   * before is the cursor returned by range and has the same type as the before variable, so it can
   * be passed into a new instance to request the next range. The range call itself uses the before
   * and limit variables from the constructor.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<Data1>,
  )

  /**
   * Each entry pairs its __typename with the ArticleFragment spread, matching data { __typename
   * ...ArticleFragment } in the document.
   */
  public data class Data1(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  )

  public companion object {
    /**
     * Returned verbatim by operationId(). Because it is a literal, editing OPERATION_DOCUMENT does
     * not change it.
     */
    public const val OPERATION_ID: String =
        "2f9f7d72315f38c8ff57538497c7f9d9db55f208409e9941c47f71c294d601d5"

    /**
     * Each ${'$'} inserts a literal dollar sign before a variable name, because a bare dollar
     * would start Kotlin string interpolation. All fragment definitions are needed: the query
     * spreads ArticleFragment, which spreads ArticleContentFragment and others in turn, so
     * dropping one definition leaves a spread unresolved. The variable list at the top must stay
     * in step with the constructor fields written by write().
     */
    public val OPERATION_DOCUMENT: String =
        "query ShareArticles(${'$'}originId: ID!, ${'$'}before: ID, ${'$'}limit: Int, ${'$'}isFirstLoad: Boolean!, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { origin: article(id: ${'$'}originId) @include(if: ${'$'}isFirstLoad) { stat(mode: all) { click { share } } } articles: share_articles(origin: ${'$'}originId) { range(before: ${'$'}before, limit: ${'$'}limit) { before data { __typename ...ArticleFragment } } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"

    /**
     * Must equal the name after the query keyword in OPERATION_DOCUMENT, which is ShareArticles.
     */
    public val OPERATION_NAME: String = "ShareArticles"

    // Built once and shared by every query instance.
    private val dataAdapter: Resolver<*> = Adapters.obj(OriginArticlesAdapter2)

    /**
     * Builds the root response field named data on FieldKeys.queryType once, when the companion
     * initializes. Every instance then returns this same object from rootField().
     */
    private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(app.graphql2.ArticleShareStatQuery.INSTANCE.selections()).build()
  }
}
