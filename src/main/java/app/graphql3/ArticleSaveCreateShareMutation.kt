/*
 * Describes the ArticleSaveCreateShare GraphQL mutation, which calls article_save with an origin
 * and blocks, fixes the status to published, and asks for the saved article through
 * ArticleAndArticlesCountFragment. An instance holds nine variable values. d hands the instance to
 * UserQueryWriter.serializeVariables to write them. The companion's shared adapter and
 * response-field tree are what a and e return for reading the reply into Data. Equality, hashing
 * and toString cover all nine values, so two instances built from equal arguments compare equal
 * and hash the same.
 */
package app.graphql3

import app.feed12.ArticleAndArticlesCountFragment
import app.graphql.adapter.ArticleSaveAdapter5
import app.graphql.adapter.UserQueryWriter
import app.graphql2.ArticleSaveMutation
import app.schema.Columns
import app.schema.PhotoSize

/**
 * The four n4.y0_2 properties match variables the document declares nullable (NorroVexInput,
 * [BlockInput!], ID, ID). The five PhotoSize ones are declared non-null, so a caller must always
 * pass them.
 */
class ArticleSaveCreateShareMutation(
    origin: n4.y0_2<*>,
    blocks: n4.y0_2<*>,
    asUser: n4.y0_2<Any?>,
    asPage: n4.y0_2<Any?>,
    sizeProfilePhotoS: PhotoSize,
    sizeProfilePhotoM: PhotoSize,
    sizePhotoM: PhotoSize,
    sizeCommentPhotoM: PhotoSize,
    sizePostTeaserM: PhotoSize,
) : n4.r0_2<ArticleSaveCreateShareMutation.Data> {
  /**
   * Passed through unchanged as the origin object of article_save's article input, where the
   * document declares $origin as the nullable NorroVexInput.
   */
  val origin: n4.y0_2<*> = origin

  /**
   * Fills blocks in the same article input; the document types it [BlockInput!], so the list
   * itself may be absent but none of its items may be null.
   */
  val blocks: n4.y0_2<*> = blocks

  /**
   * Never reaches article_save itself; it appears only as as_user of the auth and reaction fields
   * in CommentArticleFragment and ArticleFragment, so it shapes the permissions and reaction
   * returned rather than what is saved.
   */
  val asUser: n4.y0_2<Any?> = asUser

  /**
   * Paired with asUser as as_page at each of those same four fields.
   */
  val asPage: n4.y0_2<Any?> = asPage

  /**
   * Chooses the sizeS profile photo in both PageOnAccountFragment and UserOnAccountFragment.
   */
  val sizeProfilePhotoS: PhotoSize = sizeProfilePhotoS

  /**
   * Chooses the sizeM profile photo in the same two fragments.
   */
  val sizeProfilePhotoM: PhotoSize = sizeProfilePhotoM

  /**
   * Shared by external links, photo blocks, video and audio thumbnails and article covers; their
   * fullscreen and small variants use the literal sizes s1200x0 and s160x160 instead.
   */
  val sizePhotoM: PhotoSize = sizePhotoM

  /**
   * Used only for the sizeM photo of the comment selected through CommentArticleFragment.
   */
  val sizeCommentPhotoM: PhotoSize = sizeCommentPhotoM

  /**
   * Used only for the article teaser photo in ArticleBlocksFragment.
   */
  val sizePostTeaserM: PhotoSize = sizePostTeaserM

  // Operation id
  override fun b(): String = "437137a150fb2df2ae8191cf06ab3ccc39f87e85bc6de1db0e511ba5aa537397"

  /**
   * Prints every variable in constructor order; string templates render the n4.y0_2 values through
   * their own toString.
   */
  override fun toString(): String =
      "ArticleSaveCreateShareMutation(origin=$origin, blocks=$blocks, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"

  /**
   * Folds the nine hashes left to right, multiplying the running total by 31 before each addition,
   * and Int arithmetic wraps on overflow instead of failing. For example, if origin hashed to 1
   * and blocks to 2, the first step would give 1 * 31 + 2 = 33.
   */
  override fun hashCode(): Int = (((((((origin.hashCode() * 31 + blocks.hashCode()) * 31 +
      asUser.hashCode()) * 31 + asPage.hashCode()) * 31 + sizeProfilePhotoS.hashCode()) * 31 +
      sizeProfilePhotoM.hashCode()) * 31 + sizePhotoM.hashCode()) * 31 +
      sizeCommentPhotoM.hashCode()) * 31 + sizePostTeaserM.hashCode()

  /**
   * The type check comes first, so null or any other class gives false. The same nine fields that
   * hashCode uses are then compared with ==, so equal instances also hash alike.
   */
  override fun equals(other: Any?): Boolean =
      other is ArticleSaveCreateShareMutation && other.origin == origin && other.blocks == blocks &&
      other.asUser == asUser && other.asPage == asPage && other.sizeProfilePhotoS ==
      sizeProfilePhotoS && other.sizeProfilePhotoM == sizeProfilePhotoM && other.sizePhotoM ==
      sizePhotoM && other.sizeCommentPhotoM == sizeCommentPhotoM && other.sizePostTeaserM ==
      sizePostTeaserM

  // Adapter of the response data
  override fun a(): n4.a_2<Data> = adapter

  // Writes the operation variables
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    activateDefaultValues: Boolean,
  ) = UserQueryWriter.serializeVariables(writer, this, customScalarAdapters, activateDefaultValues)

  /**
   * The same name follows the mutation keyword in document().
   */
  override fun name(): String = "ArticleSaveCreateShare"

  // GraphQL document
  override fun c(): String = document()

  // Root field "data" with its selections
  override fun e(): n4.r_2 = responseFields

  /**
   * Holds the reply of the root article_save field; the property is nullable, so callers have to
   * handle a reply without an article.
   */
  data class Data(
    val articleSave: ArticleSave?,
  ) : n4.r0_2.a_2

  /**
   * Keeps the concrete __typename beside the fragment data, the same pair the document selects
   * inside article_save.
   */
  data class ArticleSave(
    val __typename: String,
    val articleAndArticlesCountFragment: ArticleAndArticlesCountFragment,
  )

  /**
   * Both values are built once for the class and shared by every instance, since neither depends
   * on the variables.
   */
  companion object {
    /**
     * Wraps ArticleSaveAdapter5 through n4.b_2.d with false; a() returns this one object for every
     * instance.
     */
    private val adapter: n4.a_2<Data> = n4.b_2.d(ArticleSaveAdapter5, false)

    /**
     * Starts at the field named data on the mutation type from Columns.accessors, attaches the
     * selections held by ArticleSaveMutation.instance, and finishes with c().
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data", Columns.accessors.mutationType)
        .e(ArticleSaveMutation.instance.selections).c()

    /**
     * Every fragment the mutation spreads is written out after it, so the string is
     * self-contained. The status published is a literal rather than a variable. List sizes are
     * capped by literal limits, such as 1000 blocks and 10 photos or covers.
     */
    fun document(): String =
        "mutation ArticleSaveCreateShare(${'$'}origin: NorroVexInput, ${'$'}blocks: [BlockInput!], ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { article_save(article: { origin: ${'$'}origin blocks: ${'$'}blocks status: published } ) { __typename ...ArticleAndArticlesCountFragment } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }  fragment ArticleAndArticlesCountFragment on Article { __typename ...ArticleFragment creator { __typename ... on Page { id articles { count } } ... on User { id articles { count } } } }"
  }
}
