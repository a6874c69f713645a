/*
 * Describes the ArticleSaveEditArticle GraphQL mutation, which saves an article and returns it
 * through ArticleAndArticlesCountFragment. An instance holds only the variables, and
 * ArticleInputAdapter writes them to JSON in d(). The query text, its identifier string, the
 * response adapter and the response field tree all live in the companion object, so every instance
 * returns the same objects from c(), b(), a() and e(). The results are Data and ArticleSave, which
 * wrap the nullable article_save root field. equals, hashCode and toString are written out by hand
 * over all sixteen variables, so instances with the same variables compare as equal.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.ArticleAndArticlesCountFragment
import app.graphql.adapter.ArticleInputAdapter
import app.graphql.adapter.ArticleSaveAdapter
import app.graphql2.ArticleSaveMutation2
import app.schema.Columns
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds the sixteen variables of the mutation in the order the document declares them. The eleven
 * Optional2 values match the nullable arguments, from $articleId to $invest. The five PhotoSize
 * values match the non-null PhotoSize! arguments, which only pick image sizes inside the returned
 * fragments.
 */
class ArticleSaveEditArticleMutation(
  val articleId: Optional2<*>,
  val title: Optional2<*>,
  val blocks: Optional2<*>,
  val canComment: Optional2<*>,
  val monetizeWithAds: Optional2<*>,
  val categories: Optional2<*>,
  val locationId: Optional2<*>,
  val asUser: Optional2<*>,
  val asPage: Optional2<*>,
  val topics: Optional2<*>,
  val invest: Optional2<*>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize
) : n4.r0_2<ArticleSaveEditArticleMutation.Data> {
  /**
   * Returns the adapter built once in the companion, so every call and every instance gets the
   * same object.
   */
  override fun a(): n4.a_2<Data> = adapter

  /**
   * Returns the short identifier string, while c() returns the full document text that
   * OPERATION_CODE1 holds.
   */
  override fun b(): String = OPERATION_CODE

  override fun c(): String = OPERATION_CODE1

  /**
   * Writes this instance's variables into the given writer, and all the work is handed to
   * ArticleInputAdapter.
   */
  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this so the adapter can read the sixteen properties, and forwards
    // customScalarAdapters and withDefaultValues unchanged.
    ArticleInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns the field tree built once in the companion from ArticleSaveMutation2's root
   * selections, rather than one derived from OPERATION_CODE1.
   */
  override fun e(): n4.r_2 = responseFields

  /**
   * Must stay equal to the operation name after the word mutation in OPERATION_CODE1.
   */
  override fun name(): String = "ArticleSaveEditArticle"

  /**
   * Checks identity first, then compares each property in declaration order with its own equals
   * and stops at the first difference. Two instances that differ only in a PhotoSize are therefore
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticleSaveEditArticleMutation) return false

    if (this.articleId != other.articleId) return false
    if (this.title != other.title) return false
    if (this.blocks != other.blocks) return false
    if (this.canComment != other.canComment) return false
    if (this.monetizeWithAds != other.monetizeWithAds) return false
    if (this.categories != other.categories) return false
    if (this.locationId != other.locationId) return false
    if (this.asUser != other.asUser) return false
    if (this.asPage != other.asPage) return false
    if (this.topics != other.topics) return false
    if (this.invest != other.invest) return false
    if (this.sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (this.sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (this.sizePhotoM != other.sizePhotoM) return false
    if (this.sizeCommentPhotoM != other.sizeCommentPhotoM) return false
    if (this.sizePostTeaserM != other.sizePostTeaserM) return false

    return true
  }

  /**
   * Mixes the same sixteen properties as equals, in the same order, by multiplying by 31 and
   * adding the next hash. For example, if the first two hashes were 1 and 2, the result after two
   * steps would be 1 * 31 + 2 = 33. Int overflow wraps silently, so large results can turn
   * negative.
   */
  override fun hashCode(): Int {
    var result = articleId.hashCode()
    result = result * 31 + title.hashCode()
    result = result * 31 + blocks.hashCode()
    result = result * 31 + canComment.hashCode()
    result = result * 31 + monetizeWithAds.hashCode()
    result = result * 31 + categories.hashCode()
    result = result * 31 + locationId.hashCode()
    result = result * 31 + asUser.hashCode()
    result = result * 31 + asPage.hashCode()
    result = result * 31 + topics.hashCode()
    result = result * 31 + invest.hashCode()
    result = result * 31 + sizeProfilePhotoS.hashCode()
    result = result * 31 + sizeProfilePhotoM.hashCode()
    result = result * 31 + sizePhotoM.hashCode()
    result = result * 31 + sizeCommentPhotoM.hashCode()
    result = result * 31 + sizePostTeaserM.hashCode()
    return result
  }

  /**
   * Prints each Optional2 through its own toString, so the output shows how that wrapper renders a
   * present or absent value.
   */
  override fun toString(): String =
      "ArticleSaveEditArticleMutation(articleId=$articleId, title=$title, blocks=$blocks, canComment=$canComment, monetizeWithAds=$monetizeWithAds, categories=$categories, locationId=$locationId, asUser=$asUser, asPage=$asPage, topics=$topics, invest=$invest, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"

  /**
   * articleSave is nullable, so a response whose article_save is null still yields a Data, and
   * callers must check for null.
   */
  public data class Data(
    public val articleSave: ArticleSave?
  ) : n4.r0_2.a_2

  /**
   * Pairs the __typename that the document asks for at the root with the fields that
   * ArticleAndArticlesCountFragment selects on the saved Article.
   */
  public data class ArticleSave(
    public val __typename: String,
    public val articleAndArticlesCountFragment: ArticleAndArticlesCountFragment
  )

  companion object {
    /**
     * Feeds the variables into article_save as follows. articleId becomes id, and title, blocks,
     * categories, topics, locationId and invest go inside article. canComment and monetizeWithAds
     * go under options as can_comment and show_monetize_ad. asUser and asPage appear only in the
     * auth and reaction arguments of the fragments. sizeProfilePhotoS and sizeProfilePhotoM size
     * the account photos. sizePhotoM sizes the link, block, video, audio and cover photos.
     * sizeCommentPhotoM sizes the comment photo, and sizePostTeaserM sizes the teaser photo.
     * Renaming a variable here requires the same change in ArticleInputAdapter.
     */
    val OPERATION_CODE1 : String = "mutation ArticleSaveEditArticle(\$articleId: ID, \$title: String, \$blocks: [BlockInput!], \$canComment: Boolean, \$monetizeWithAds: Boolean, \$categories: [ID!], \$locationId: ID, \$asUser: ID, \$asPage: ID, \$topics: [ID!], \$invest: InvestSecurityArticleInput, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { article_save(id: \$articleId, article: { title: \$title blocks: \$blocks categories: \$categories options: { can_comment: \$canComment show_monetize_ad: \$monetizeWithAds }  topics: \$topics location: \$locationId invest: \$invest } ) { __typename ...ArticleAndArticlesCountFragment } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }  fragment ArticleAndArticlesCountFragment on Article { __typename ...ArticleFragment creator { __typename ... on Page { id articles { count } } ... on User { id articles { count } } } }"

    /**
     * Returned as-is by b() and never derived from OPERATION_CODE1 in this code, so editing the
     * document text does not change this value.
     */
    val OPERATION_CODE : String =
        "43e7be3547af1739b8f8cbf7ad09fb3536b338852b15ff893751dde09eae6908"

    /**
     * Wraps ArticleSaveAdapter with Adapters.obj once, when the companion is first used.
     */
    private val adapter = Adapters.obj(ArticleSaveAdapter)

    /**
     * Built once under the "data" key with Columns.accessors.mutationType as the root type, and
     * shared by every instance through e().
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data",
        Columns.accessors.mutationType).e(ArticleSaveMutation2.INSTANCE.rootSelections).c()
  }
}
