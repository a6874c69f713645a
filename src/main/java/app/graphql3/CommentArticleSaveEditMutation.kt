/*
 * Saves an edited comment on an article through one GraphQL mutation and models the updated
 * comment together with its parent article. The constructor fields carry the operation's ten
 * variables. d hands them to CommentInputWriter, and c supplies the query text from the companion.
 * a and e return the companion's response adapter and root field, which are built once and shared
 * by every instance. A parsed response is represented as Data, which nests CommentArticleSaveData
 * and Article; each of these keeps a typename plus one fragment object matching a spread in the
 * query text.
 */
package app.graphql3

import app.graphql.adapter.CommentArticleSaveAdapter2
import app.graphql.adapter.CommentInputWriter
import app.feed12.ArticleFragment
import app.feed12.CommentArticleFragment
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2
import app.schema.Columns
import app.schema.PhotoSize
import app.graphql2.CommentArticleMutation

/**
 * The fields mirror the variable list declared in document(). id is the required ID. The four
 * y0_2-typed fields (newComment, photoId, asUser, asPage) match the variables declared without
 * "!". The five PhotoSize fields match the required PhotoSize variables. Keep these fields in step
 * with the query text when editing either.
 */
class CommentArticleSaveEditMutation(
  val id: String,
  val newComment: y0_2<String>,
  val photoId: y0_2<String>,
  val asUser: y0_2<String>,
  val asPage: y0_2<String>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
) : r0_2<CommentArticleSaveEditMutation.Data> {
  /**
   * Returns the adapter held in the companion, so every instance shares the one object produced by
   * CommentArticleSaveAdapter2.d() when the companion initialises.
   */
  override fun a(): a_2<Data> = dataAdapter

  /**
   * A constant string, the same for every instance whatever its variables hold.
   */
  override fun b(): String =
      "6e67af2e313592570485165ec147e03d8604c00b7ceaf3e332a8ee6355c952b6"

  /**
   * Returns the full query text, identical for every instance; variable values are never spliced
   * into it and are handled separately by d.
   */
  override fun c(): String = Companion.document()

  // Writes the operation variables.
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {
    // Passes this instance to CommentInputWriter, so the values written come from the constructor
    // fields; withDefaults is forwarded unchanged.
    CommentInputWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Returns the shared root field from the companion, whose selections come from
   * CommentArticleMutation rather than being built in this class.
   */
  override fun e(): r_2 = rootField

  /**
   * Matches the operation name declared after "mutation" in document(), so change both together.
   */
  override fun name(): String = "CommentArticleSaveEdit"

  /**
   * Compares all ten constructor fields in declaration order and returns false at the first
   * mismatch; the identity check lets an instance equal itself without comparing any field.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CommentArticleSaveEditMutation) return false

    if (id != other.id) return false
    if (newComment != other.newComment) return false
    if (photoId != other.photoId) return false
    if (asUser != other.asUser) return false
    if (asPage != other.asPage) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizePhotoM != other.sizePhotoM) return false
    if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
    if (sizePostTeaserM != other.sizePostTeaserM) return false
    return true
  }

  /**
   * Folds the same ten fields that equals() checks, multiplying the running value by 31 before
   * adding each one, so equal instances hash equal. For example, if id hashed to 1 and newComment
   * to 2, the value would be 31 * 1 + 2 = 33 before photoId is folded in. Any field added to
   * equals() needs adding here too.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + newComment.hashCode()
    result = 31 * result + photoId.hashCode()
    result = 31 * result + asUser.hashCode()
    result = 31 * result + asPage.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    result = 31 * result + sizeCommentPhotoM.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    return result
  }

  /**
   * Prints every variable, including the y0_2 fields, through their own toString, so those parts
   * read however that type renders itself.
   */
  override fun toString(): String =
      "CommentArticleSaveEditMutation(id=" + id + ", newComment=" + newComment +
      ", photoId=" + photoId + ", asUser=" + asUser + ", asPage=" + asPage +
      ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM +
      ", sizePhotoM=" + sizePhotoM + ", sizeCommentPhotoM=" + sizeCommentPhotoM +
      ", sizePostTeaserM=" + sizePostTeaserM + ")"

  /**
   * Holds state built once when the class loads and shared by all instances: the response adapter,
   * the root field and the query text.
   */
  companion object {
    private val dataAdapter: a_2<Data> = CommentArticleSaveAdapter2.d()

    /**
     * Builds the root field named "data" on the schema's mutation type and attaches the selections
     * of CommentArticleMutation.INSTANCE, finishing the chain with c(); this runs once, when the
     * companion initialises.
     */
    private val rootField: r_2 = r_2.a_2("data", Columns.accessors.mutationType)
      .e(CommentArticleMutation.INSTANCE.selections)
      .c()

    /**
     * comment_article_save takes the id and a comment input that nests content from $newComment
     * and photo from $photoId. It selects the comment through CommentArticleFragment and its
     * article through ArticleFragment, and those two pull in every other fragment listed. Some
     * photo sizes come from the five PhotoSize variables, while others are written as literals
     * such as s1200x0 and s160x160. List fields use fixed limits of 1, 3, 10 and 1000. Each "$" is
     * escaped so Kotlin keeps it as text instead of treating it as a string template.
     */
    fun document(): String = "mutation CommentArticleSaveEdit(\$id: ID!, \$newComment: String, \$photoId: ID, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { comment_article_save(id: \$id, comment: { content: \$newComment photo: \$photoId } ) { __typename ...CommentArticleFragment article { __typename ...ArticleFragment } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"
  }

  /**
   * Top-level response holder; commentArticleSave is nullable, so a response whose
   * comment_article_save is null can be represented with that field set to null.
   */
  class Data(
    val commentArticleSave: CommentArticleSaveData?,
  ) : r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      // Kotlin's != on the nullable field treats two nulls as equal and a null against a non-null
      // value as unequal.
      if (commentArticleSave != other.commentArticleSave) return false
      return true
    }

    /**
     * A null commentArticleSave hashes to 0, so a Data holding null always has hash code 0, which
     * keeps it consistent with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
      var result = commentArticleSave?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(comment_article_save=" + commentArticleSave + ")"
  }

  /**
   * Result of comment_article_save: __typename is the field selected first in the query, article
   * holds the nested article selection, and commentArticleFragment carries the fields from the
   * CommentArticleFragment spread on the same object.
   */
  class CommentArticleSaveData(
    val __typename: String,
    val article: Article,
    val commentArticleFragment: CommentArticleFragment,
  ) {
    /**
     * All three fields must match; article and commentArticleFragment are compared through their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is CommentArticleSaveData) return false

      if (__typename != other.__typename) return false
      if (article != other.article) return false
      if (commentArticleFragment != other.commentArticleFragment) return false
      return true
    }

    /**
     * Uses the same 31-multiplier fold as the outer class, over the three fields in equals order;
     * none is nullable, so there is no null fallback.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + article.hashCode()
      result = 31 * result + commentArticleFragment.hashCode()
      return result
    }

    /**
     * The printed label is Comment_article_save, the query's field name, rather than the class
     * name.
     */
    override fun toString(): String = "Comment_article_save(__typename=" + __typename +
        ", article=" + article + ", commentArticleFragment=" + commentArticleFragment + ")"
  }

  /**
   * Wraps the article selected under comment_article_save, keeping its __typename and the
   * ArticleFragment spread.
   */
  class Article(
    val __typename: String,
    val articleFragment: ArticleFragment,
  ) {
    /**
     * Two Articles are equal only when both the typename and the fragment object match, the latter
     * through the fragment's own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Article) return false

      if (__typename != other.__typename) return false
      if (articleFragment != other.articleFragment) return false
      return true
    }

    /**
     * For example, if __typename hashed to 2 and articleFragment to 5, the result would be 31 * 2
     * + 5 = 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + articleFragment.hashCode()
      return result
    }

    /**
     * Embeds the fragment object's own toString, so the output is as long as that text.
     */
    override fun toString(): String = "Article(__typename=" + __typename + ", articleFragment=" +
        articleFragment + ")"
  }
}
