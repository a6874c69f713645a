/*
 * Describes the ArticleSaveEditShare GraphQL mutation as a value object. The constructor holds the
 * nine variables. d() hands this instance to ArticleSaveEditShareVariablesAdapter so they are
 * written as JSON, and c() returns the query text from the companion. a() and e() return the
 * companion's prebuilt adapter and response-field tree. The response is modelled by
 * ArticleSaveEditShareData, whose nullable ArticleSave pairs the returned __typename with an
 * ArticleAndArticlesCountFragment. The adapter, field tree and document are built once and shared
 * by every instance, so instances differ only in their variable values, which equals, hashCode and
 * toString all cover.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.ArticleAndArticlesCountFragment
import app.graphql.adapter.ArticleSaveAdapter2
import app.graphql.adapter.ArticleSaveEditShareVariablesAdapter
import app.graphql2.ArticleSaveMutation3
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import app.schema.PhotoSize

/**
 * The four Optional2 properties line up with the variables the document declares without a
 * trailing bang (ID, [BlockInput!], ID, ID). The five PhotoSize properties are plain non-null
 * values because the document declares each of them PhotoSize!. articleId and blocks feed
 * article_save directly. asUser and asPage reach only the auth and reaction arguments inside the
 * fragments.
 */
class ArticleSaveEditShareMutation(
  val articleId: Optional2<*>,
  val blocks: Optional2<*>,
  val asUser: Optional2<*>,
  val asPage: Optional2<*>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize
) : n4.r0_2<ArticleSaveEditShareMutation.ArticleSaveEditShareData> {

  /**
   * Delegates to the companion, so every instance returns the same text whatever its variable
   * values; the values themselves travel separately through d().
   */
  override fun c(): String = ArticleSaveEditShareDocument.document()

  /**
   * Returns the one adapter the companion built, not a fresh one per call.
   */
  override fun a(): n4.a_2<ArticleSaveEditShareData> = variablesAdapter

  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Passes this whole instance, so the adapter reads the nine properties from it; renaming or
    // removing a property here needs a matching change in that adapter. withDefaults is forwarded
    // unchanged.
    ArticleSaveEditShareVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e() = responseFields

  /**
   * Matches the operation name written after the mutation keyword in the document text.
   */
  override fun name() = "ArticleSaveEditShare"

  /**
   * A fixed 64-character hex constant; nothing here derives it from the document, so editing the
   * document text leaves this value as it is.
   */
  override fun b(): String = "719afe6a7f81df582d8fc055b28d8e0e8d06b2a1a369c112796c2ae4dce7c3c8"

  /**
   * Equal only when all nine variables match: the Optional2 properties are compared with equals,
   * the PhotoSize properties by reference.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticleSaveEditShareMutation) return false

    if (articleId != other.articleId) return false
    if (blocks != other.blocks) return false
    if (asUser != other.asUser) return false
    if (asPage != other.asPage) return false
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
    if (sizePhotoM !== other.sizePhotoM) return false
    if (sizeCommentPhotoM !== other.sizeCommentPhotoM) return false
    if (sizePostTeaserM !== other.sizePostTeaserM) return false

    return true
  }

  /**
   * Folds the nine hashes in constructor order with multiplier 31, so the same values in different
   * fields give different results; for example, articleId hash 1 and blocks hash 2 give 31*1+2 =
   * 33 before asUser is folded in.
   */
  override fun hashCode(): Int {
    var result = articleId.hashCode()
    result = 31 * result + blocks.hashCode()
    result = 31 * result + asUser.hashCode()
    result = 31 * result + asPage.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    result = 31 * result + sizeCommentPhotoM.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    return result
  }

  override fun toString(): String = "ArticleSaveEditShareMutation(articleId=$articleId, blocks=$blocks, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"

  /**
   * Root of the decoded response; articleSave is nullable, so a response with no article_save
   * object still builds this class. As a data class its equality comes from articleSave alone, and
   * toString prints the GraphQL field name article_save.
   */
  data class ArticleSaveEditShareData(
    val articleSave: ArticleSave?
  ) : n4.r0_2.a_2 {
    override fun toString(): String = "Data(article_save=$articleSave)"
  }

  /**
   * One article_save result: typename holds the returned __typename, and the fragment holds the
   * fields that ArticleAndArticlesCountFragment selects. The explicit equals and hashCode cover
   * the same two properties a data class would.
   */
  data class ArticleSave(
    val typename: String,
    val articleAndArticlesCountFragment: ArticleAndArticlesCountFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArticleSave) return false

      if (typename != other.typename) return false
      if (articleAndArticlesCountFragment != other.articleAndArticlesCountFragment) return false

      return true
    }

    /**
     * With a typename hash of 2 and a fragment hash of 5, the result is 31*2+5 = 67.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + articleAndArticlesCountFragment.hashCode()
      return result
    }

    override fun toString(): String = "Article_save(__typename=$typename, articleAndArticlesCountFragment=$articleAndArticlesCountFragment)"
  }

  /**
   * Everything here is created once, when the companion is first used, and is then shared by all
   * instances.
   */
  companion object ArticleSaveEditShareDocument {
    /**
     * Typed with ArticleSaveEditShareData, the same type the class is parameterized with, and
     * returned by a().
     */
    private val variablesAdapter: n4.a_2<ArticleSaveEditShareData> = Adapters.obj(ArticleSaveAdapter2)

    /**
     * Root field named data of MutationType.type, built from the selections held by
     * ArticleSaveMutation3.INSTANCE. Those selections are kept apart from the document text below,
     * so a field added to one is not added to the other.
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2(
        "data",
        MutationType.type
    ).e(ArticleSaveMutation3.INSTANCE.selections)
        .c()

    /**
     * The ${'$'} form yields a literal dollar sign, which a bare $ would turn into a Kotlin string
     * template. The text calls article_save with $articleId as id and $blocks inside the article
     * input, then appends every fragment reached from ArticleAndArticlesCountFragment.
     * sizeProfilePhotoS and sizeProfilePhotoM size account photos; sizePhotoM sizes block, link,
     * video, audio and cover photos; sizeCommentPhotoM sizes comment photos; sizePostTeaserM sizes
     * the teaser photo. The sizes s1200x0 and s160x160 and the range limits 10, 1000, 3 and 1 are
     * fixed in the text.
     */
    fun document(): String = "mutation ArticleSaveEditShare(${'$'}articleId: ID, ${'$'}blocks: [BlockInput!], ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { article_save(id: ${'$'}articleId, article: { blocks: ${'$'}blocks } ) { __typename ...ArticleAndArticlesCountFragment } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }  fragment ArticleAndArticlesCountFragment on Article { __typename ...ArticleFragment creator { __typename ... on Page { id articles { count } } ... on User { id articles { count } } } }"
  }
}
