/*
 * Describes the ArticleWatcher GraphQL query as one value: the ten variables are the constructor
 * properties, and the overridden methods return the operation name, a fixed id, the document text,
 * the variable writer, the response adapter and the root response field. Variables are written by
 * passing the whole instance to ArticleInputAdapter8, and responses are read through the adapter
 * built from ArticleAdapter11 into Data, Article and Origin. The adapter, root field and document
 * text live in the companion, so every instance shares them and only the variable values differ
 * between two queries.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleWatcherFragment
import app.feed12.NorroVexFragment2
import app.graphql.adapter.ArticleAdapter11
import app.graphql.adapter.ArticleInputAdapter8
import app.graphql2.ArticleQuery4
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * As a data class, two queries are equal only when all ten variables are equal. In the document,
 * asUser and asPage are the only variables declared without !, which matches their Optional2
 * wrapping here, while every PhotoSize variable is required. sizeProfilePhotoS and M size account
 * and question creator photos, sizeProfileCoverS and M size page and user covers, and sizePhotoM
 * sizes block, link, video, audio and cover images. sizePostTeaserM sizes article and question
 * teaser photos, and sizeSeriesCoverM sizes series covers.
 */
data class ArticleWatcherQuery(
  val articleId: String,
  val asUser: Optional2<String?>,
  val asPage: Optional2<String?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize,
  val sizePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizeSeriesCoverM: PhotoSize,
) : TerminalOutcome {
  /**
   * Must stay equal to the operation name that follows query in the document text.
   */
  override fun name() = "ArticleWatcher"

  /**
   * Returned unchanged for every instance and does not depend on the variable values.
   */
  override fun operationId() = "4a9fe7f79bae50037dd2b8b15944ea65d1bcd144ba667ad63bede26288ddd700"

  /**
   * Delegates to the companion, so the same text is available with or without an instance.
   */
  override fun document() = Companion.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The writer receives this whole query rather than a map, so each constructor property it
    // reads must keep its name and type; withDefaultValues is passed through untouched.
    ArticleInputAdapter8.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Hands out the single companion adapter, so no adapter is built per query.
   */
  override fun adapter() = adapter

  /**
   * Returns the companion's root field, built once from the ArticleQuery4 selections.
   */
  override fun responseFields() = rootField

  /**
   * The article is nullable, so a response with no article for articleId still yields a Data, and
   * callers must check for null before reading any fragment data.
   */
  data class Data(
    val article: Article?,
  ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * The fields of the ArticleWatcherFragment spread are held as one nested object instead of flat
   * properties. They sit next to the typename and the separately selected origin, which is null
   * when the article has none.
   */
  data class Article(
    val __typename: String,
    val origin: Origin?,
    val articleWatcherFragment: ArticleWatcherFragment,
  )

  /**
   * This origin comes from the query's own selection, which spreads the full NorroVexFragment.
   * ArticleBlocksFragment, nested inside ArticleWatcherFragment, also selects origin, but only
   * with short account fields.
   */
  data class Origin(
    val __typename: String,
    val norroVexFragment: NorroVexFragment2,
  )

  /**
   * Initialized once when the class is first used, and the values below are shared by all
   * instances.
   */
  companion object {
    /**
     * Wraps ArticleAdapter11 through Adapters.d, and adapter() returns this one value.
     */
    private val adapter = Adapters.d(ArticleAdapter11)

    // Root "data" field of the query type with the generated selections
    private val rootField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
      .e(ArticleQuery4.INSTANCE.selections).c()

    /**
     * The operation comes first, followed by every fragment it reaches, all in one string, and
     * each $ is escaped as \$ so that Kotlin does not read it as a template. GraphQL requires
     * every declared variable and every defined fragment to be used, so removing a spread or a
     * field can leave an unused definition that makes the document invalid. asUser and asPage feed
     * only auth in ArticleWatcherFragment. The sizes s1200x0 and s160x160 are literals, not
     * variables. Lists are capped: blocks at 1000, photos and covers at 10, topics at 3 and
     * categories at 1.
     */
    fun document(): String =
      "query ArticleWatcher(\$articleId: ID!, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!) { article(id: \$articleId) { __typename ...ArticleWatcherFragment origin { __typename ...NorroVexFragment } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment ArticleWatcherFragment on Article { __typename ...ArticleContentFragment ...ArticleTeaserReactionFragment updated_time qualified_gauge qualifying diamonds share { url } sponsor_review_article { status } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } options { can_comment } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } comments { count_total } }  fragment PageAccountWithCoverFragment on Page { __typename ...PageOnAccountFragment profile { about cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }  fragment UserAccountWithCoverFragment on User { __typename ...UserOnAccountFragment profile { about cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment NorroVexFragment on NorroVex { __typename stat_target ... on NorroVexArticle { article { __typename ...ArticleContentFragment } } ... on NorroVexPage { page { __typename ...PageAccountWithCoverFragment } } ... on NorroVexUser { user { __typename ...UserAccountWithCoverFragment } } ... on NorroVexSeries { series { __typename ...NorteViaFragment } } ... on NorroVexQuestion { question { __typename ...QuestionFragment } } }"
  }
}
