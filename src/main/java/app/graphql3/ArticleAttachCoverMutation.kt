/*
 * Describes one GraphQL mutation that attaches cover attachments to an article and returns the
 * updated article. The constructor holds the operation variables, and d passes them to
 * ArticleVariablesAdapter5 for writing. The response is read back through ADAPTER into Data, whose
 * ArticleAttach nests the shared article fragment plus series and topic counts. The other
 * overrides return fixed companion values: the operation id, the full query text, the operation
 * name and a root response field built from ArticleAttachSelections. Every instance shares those
 * companion values, so only the variables differ between instances.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.ArticleAndArticlesCountFragment
import app.graphql.adapter.ArticleAttachAdapter
import app.graphql.adapter.ArticleVariablesAdapter5
import app.graphql2.ArticleAttachSelections
import app.schema.Columns
import app.schema.PhotoSize

/**
 * Each constructor property matches the variable of the same name declared in
 * OPERATION_DEFINITION. asPage and asUser are Optional2 because their GraphQL type ID carries no !
 * and may be omitted; all others are required. sizeProfilePhotoS and sizeProfilePhotoM size
 * account photos, sizePostTeaserM the teaser photo, sizePhotoM the block, link, cover, video and
 * audio images, and sizeCommentPhotoM the comment photo.
 */
data class ArticleAttachCoverMutation(
    val articleId: String,
    val attachmentIds: List<String>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val asPage: Optional2<String>,
    val asUser: Optional2<String>
) : n4.r0_2<ArticleAttachCoverMutation.Data> {

  /**
   * Root of the decoded response; articleAttach is nullable, so callers must handle a response in
   * which the article_attach field came back null.
   */
  data class Data(
      val articleAttach: ArticleAttach?
  ) : n4.r0_2.a_2

  /**
   * Mirrors the article_attach selection: __typename and the spread
   * ArticleAndArticlesCountFragment describe the same object, while serieses and topics are the
   * extra count selections placed beside the fragment. serieses may be null but topics may not.
   */
  data class ArticleAttach(
      val __typename: String,
      val serieses: Serieses?,
      val topics: Topics,
      val articleAndArticlesCountFragment: ArticleAndArticlesCountFragment
  )

  /**
   * Only count is selected for serieses, so no series items are available from this result.
   */
  data class Serieses(
      val count: Int
  )

  /**
   * Holds just the topic total; the three topic entries fetched inside the fragment are reached
   * through articleAndArticlesCountFragment instead.
   */
  data class Topics(
      val count: Int
  )

  /**
   * Returns the shared companion adapter, so every instance decodes with the same object.
   */
  override fun a(): n4.a_2<Data> = ADAPTER

  /**
   * Returns the stored literal rather than computing it, so editing OPERATION_DEFINITION leaves
   * this value unchanged unless the constant is edited too.
   */
  override fun b(): String {
    return OPERATION_ID
  }

  override fun c(): String {
    return OPERATION_DEFINITION
  }

  /**
   * Matches the name written after mutation in OPERATION_DEFINITION.
   */
  override fun name(): String {
    return "ArticleAttachCover"
  }

  /**
   * Writes this instance's variables by passing the whole object to ArticleVariablesAdapter5.
   * customScalarAdapters and withDefaultValues are forwarded unchanged, so the encoding of
   * defaults, the PhotoSize values and absent Optional2 values is decided there.
   */
  override fun d(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
  ) {
    ArticleVariablesAdapter5.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns the root field built once in the companion rather than a new one per call.
   */
  override fun e(): n4.r_2 = RESPONSE_FIELD

  companion object {
    /**
     * Created once and reused by every instance; the Data fields are read by ArticleAttachAdapter,
     * which Adapters.obj wraps with the flag false.
     */
    private val ADAPTER: n4.a_2<Data> = Adapters.obj(ArticleAttachAdapter, false)

    /**
     * Root field named data, typed with the schema's mutation type taken from Columns.accessors.
     * The chain passes the name and type to a_2, then passes
     * ArticleAttachSelections.INSTANCE.selections to e, then stores the result of c.
     */
    private val RESPONSE_FIELD: n4.r_2 = n4.r_2.a_2(
        "data",
        Columns.accessors.mutationType
    )
        .e(ArticleAttachSelections.INSTANCE.selections)
        .c()

    /**
     * Fixed identifier returned by b, stored as a literal and not derived from
     * OPERATION_DEFINITION at runtime.
     */
    val OPERATION_ID: String =
        "8c3a588ba9a384eb7678cef70cc932491497e6beb2987b36bfd869e2e4999e1f"

    /**
     * Full query text returned by c. article_attach receives the article id and an attachment
     * input whose type is fixed to covers and whose ids come from attachmentIds. It then spreads
     * ArticleAndArticlesCountFragment, which pulls in the fragments defined after it. Result sizes
     * are fixed inside the text: blocks data(limit: 1000), topics range(limit: 3), cover and block
     * photos range(limit: 10), and range(limit: 1) for comments, diamond transfers and categories.
     * The $ signs are escaped so that Kotlin does not read $articleId and the other variables as
     * string templates.
     */
    val OPERATION_DEFINITION: String =
        "mutation ArticleAttachCover(\$articleId: ID!, \$attachmentIds: [ID!]!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$asPage: ID, \$asUser: ID) { article_attach(id: \$articleId, attachment: { ids: \$attachmentIds type: covers } ) { __typename ...ArticleAndArticlesCountFragment serieses { count } topics { count } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }  fragment ArticleAndArticlesCountFragment on Article { __typename ...ArticleFragment creator { __typename ... on Page { id articles { count } } ... on User { id articles { count } } } }"
  }
}
