/*
 * Builds a GraphQL mutation that saves an article from a set of input variables and reads back the
 * saved article, its creator's article counts, and its series and topic counts. The constructor
 * holds one value for each variable declared in the mutation text. d passes the whole instance to
 * PostDraftWriter to write those variables, c returns the fixed document text from the companion,
 * and b returns a fixed id string. The companion builds the response adapter and the root field
 * description once, and a and e return those same objects on every call. Responses land in Data,
 * whose nested ArticleSave, Serieses and Topics classes define value equality field by field.
 */
package app.graphql3

import app.feed12.ArticleAndArticlesCountFragment
import app.graphql.adapter.ArticleSaveDataAdapter
import app.graphql.adapter.PostDraftWriter
import app.graphql2.ArticleSaveQuery
import app.schema.Columns
import app.schema.PhotoSize

/**
 * GraphQL mutation ArticleSaveCreateArticle: saves an article and returns it together with
 * its series and topic counts.
 */
class ArticleSaveCreateArticleMutation(
    val seriesId: n4.y0_2<*>,
    val questionId: n4.y0_2<*>,
    val publishedTime: n4.y0_2<*>,
    val title: n4.y0_2<*>,
    val blocks: n4.y0_2<*>,
    val canComment: n4.y0_2<*>,
    val monetizeWithAds: n4.y0_2<*>,
    val categories: n4.y0_2<*>,
    val status: n4.y0_2<*>,
    val locationId: n4.y0_2<*>,
    val asUser: n4.y0_2<*>,
    val asPage: n4.y0_2<*>,
    val prototype: Boolean,
    val topics: n4.y0_2<*>,
    val invest: n4.y0_2<*>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize
) : n4.r0_2<ArticleSaveCreateArticleMutation.Data> {

  // Adapter that reads the response data.
  override fun a(): n4.a_2<Data> = responseAdapter

  // Operation id.
  override fun b(): String =
      "337bc524767ea6d3d14ad95bce85bd181df876648885d4e9412595baa10512b1"

  // Operation document.
  override fun c(): String = OperationText.getQueryText()

  // Writes the operation variables.
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
    // Nothing is written here. PostDraftWriter gets the whole instance and the withDefaultValues
    // flag unchanged, so the variable names declared in getQueryText and whatever that writer
    // emits have to stay in step when a property is added or renamed.
    PostDraftWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root field of the response.
  override fun e(): n4.r_2 = responseFields

  /**
   * Matches the operation name at the start of getQueryText, so a rename has to change both.
   */
  override fun name() = "ArticleSaveCreateArticle"

  /**
   * Holds values shared by every instance. responseAdapter and responseFields are built once when
   * the companion is first used, not once per mutation.
   */
  companion object OperationText {
    /**
     * Built from ArticleSaveDataAdapter with false as the second argument. a() hands out this same
     * object for every mutation instance.
     */
    private val  responseAdapter = n4.b_2.d(ArticleSaveDataAdapter, false)

    /**
     * Describes a root field called "data", typed by Columns.accessors.mutationType, with its
     * selection taken from ArticleSaveQuery.INSTANCE.query. e() returns this one shared value for
     * every instance.
     */
    private val  responseFields =  n4.r_2.a_2("data",  Columns.accessors.mutationType).e( ArticleSaveQuery.INSTANCE.query).c()

    /**
     * Returns one constant string with no substitution. The escaped dollar signs stop Kotlin
     * string templates, so $seriesId and the other names reach the server as GraphQL variable
     * references.
     */
    fun getQueryText(): String {
      // Maps the variables onto the article input object, with canComment and monetizeWithAds
      // nested under options as can_comment and show_monetize_ad. It then selects __typename,
      // ArticleAndArticlesCountFragment and the serieses and topics counts, followed by every
      // fragment that fragment pulls in. Only prototype and the five PhotoSize variables are
      // declared non-null, which matches the constructor's plain Boolean and PhotoSize types.
      // asUser and asPage appear only as auth and reaction arguments inside fragments.
      return "mutation ArticleSaveCreateArticle(\$seriesId: ID, \$questionId: ID, \$publishedTime: String, \$title: String, \$blocks: [BlockInput!], \$canComment: Boolean, \$monetizeWithAds: Boolean, \$categories: [ID!], \$status: ArticleStatus, \$locationId: ID, \$asUser: ID, \$asPage: ID, \$prototype: Boolean!, \$topics: [ID!], \$invest: InvestSecurityArticleInput, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { article_save(article: { series: \$seriesId title: \$title question: \$questionId published_time: \$publishedTime status: \$status blocks: \$blocks categories: \$categories options: { can_comment: \$canComment show_monetize_ad: \$monetizeWithAds }  prototype: \$prototype topics: \$topics location: \$locationId invest: \$invest } ) { __typename ...ArticleAndArticlesCountFragment serieses { count } topics { count } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }  fragment ArticleAndArticlesCountFragment on Article { __typename ...ArticleFragment creator { __typename ... on Page { id articles { count } } ... on User { id articles { count } } } }"
    }
  }

  /**
   * Lists all twenty constructor properties in declaration order, which helps when comparing two
   * instances in logs.
   */
  override fun toString(): String {
    // Each variable value is printed through its own toString; none is formatted here.
    return "ArticleSaveCreateArticleMutation(seriesId=$seriesId, questionId=$questionId, " +
        "publishedTime=$publishedTime, title=$title, blocks=$blocks, canComment=$canComment, " +
        "monetizeWithAds=$monetizeWithAds, categories=$categories, status=$status, " +
        "locationId=$locationId, asUser=$asUser, asPage=$asPage, prototype=$prototype, " +
        "topics=$topics, invest=$invest, sizeProfilePhotoS=$sizeProfilePhotoS, " +
        "sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, " +
        "sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"
  }

  /**
   * Structural equality over every constructor property, so two mutations built from equal
   * variables compare equal. This must stay consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    // Identity shortcut that skips the twenty comparisons when both references are the same
    // object.
    if (this === other) return true
    // null and any other type fail this check and fall through to false.
    if (other is ArticleSaveCreateArticleMutation) {
      // Each == delegates to the property's own equals, so the variable wrappers and PhotoSize
      // values decide equality themselves. The chain stops at the first mismatch.
      return this.seriesId == other.seriesId
          && this.questionId == other.questionId
          && this.publishedTime == other.publishedTime
          && this.title == other.title
          && this.blocks == other.blocks
          && this.canComment == other.canComment
          && this.monetizeWithAds == other.monetizeWithAds
          && this.categories == other.categories
          && this.status == other.status
          && this.locationId == other.locationId
          && this.asUser == other.asUser
          && this.asPage == other.asPage
          && this.prototype == other.prototype
          && this.topics == other.topics
          && this.invest == other.invest
          && this.sizeProfilePhotoS == other.sizeProfilePhotoS
          && this.sizeProfilePhotoM == other.sizeProfilePhotoM
          && this.sizePhotoM == other.sizePhotoM
          && this.sizeCommentPhotoM == other.sizeCommentPhotoM
          && this.sizePostTeaserM == other.sizePostTeaserM
    }
    // Reached only when other is null or is not an ArticleSaveCreateArticleMutation.
    return false
  }

  /**
   * Folds the same twenty properties, in the same order as equals, with multiplier 31, so equal
   * mutations always hash equal. Int overflow simply wraps. For example, two fields hashing 1 and
   * then 2 give 31*1+2 = 33.
   */
  override fun hashCode(): Int {
      // Every property has a non-null type, so hashCode is called directly with no null branch.
      var result = seriesId.hashCode()
      result = 31 * result + questionId.hashCode()
      result = 31 * result + publishedTime.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + blocks.hashCode()
      result = 31 * result + canComment.hashCode()
      result = 31 * result + monetizeWithAds.hashCode()
      result = 31 * result + categories.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + locationId.hashCode()
      result = 31 * result + asUser.hashCode()
      result = 31 * result + asPage.hashCode()
      // prototype is a Boolean, which hashes to 1231 for true and 1237 for false on the JVM.
      result = 31 * result + prototype.hashCode()
      result = 31 * result + topics.hashCode()
      result = 31 * result + invest.hashCode()
      result = 31 * result + sizeProfilePhotoS.hashCode()
      result = 31 * result + sizeProfilePhotoM.hashCode()
      result = 31 * result + sizePhotoM.hashCode()
      result = 31 * result + sizeCommentPhotoM.hashCode()
      result = 31 * result + sizePostTeaserM.hashCode()
      return result
  }

  /**
   * Top-level response holder. articleSave is nullable, so a response whose article_save is null
   * still yields a Data object.
   */
  class Data(val articleSave: ArticleSave?) : n4.r0_2.a_2 {
    /**
     * Prints the server field name article_save rather than the Kotlin property name.
     */
    override fun toString(): String = "Data(article_save=$articleSave)"

    /**
     * Equal when both hold equal ArticleSave values or both hold null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Data) {
        return this.articleSave == other.articleSave
      }
      return false
    }

    /**
     * A null articleSave hashes to 0, so two Data objects that are equal because both are null
     * also hash alike.
     */
    override fun hashCode(): Int = if (articleSave == null) 0 else articleSave.hashCode()
  }

  /**
   * The saved article. typename and topics are required, serieses may be null, and
   * articleAndArticlesCountFragment carries every field selected through that fragment.
   */
  class ArticleSave(
    val typename: String,
    val serieses: Serieses?,
    val topics: Topics,
    val articleAndArticlesCountFragment: ArticleAndArticlesCountFragment
  ) {
    /**
     * Uses the label Article_save, following the response field name.
     */
    override fun toString(): String = "Article_save(__typename=$typename, serieses=$serieses, topics=$topics, articleAndArticlesCountFragment=$articleAndArticlesCountFragment)"

    /**
     * Compares the four fields in declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is ArticleSave) {
          if (this.typename != other.typename) {
              return false
          }
        // serieses is nullable. != handles null on either side, and two nulls count as equal.
        if (this.serieses != other.serieses) {
          return false
        }
        if (this.topics != other.topics) {
          return false
        }
        if (this.articleAndArticlesCountFragment != other.articleAndArticlesCountFragment) {
          return false
        }
        // Reached only when all four fields matched.
        return true
      }
      return false
    }

    /**
     * Computes ((typename*31 + serieses)*31 + topics)*31 + fragment, with a null serieses counting
     * as 0. For example, hashes 1, null, 2 and 3 give ((31+0)*31+2)*31+3 = 29856.
     */
    override fun hashCode(): Int = ((this.typename.hashCode() * 31 + (this.serieses?.hashCode() ?: 0)) *
        31 + this.topics.hashCode()) * 31 + this.articleAndArticlesCountFragment.hashCode()

  }

  /**
   * Holds the count from the serieses { count } selection in the mutation text.
   */
  class Serieses(
    val count: Int
  ) {
    override fun toString(): String {
      return "Serieses(count=$count)"
    }

    /**
     * Two Serieses are equal exactly when their counts match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Serieses) {
        if (this.count != other.count) {
          return false
        }
        return true
      }
      return false
    }

    override fun hashCode(): Int {
      // The hash is the count itself, so Serieses(3).hashCode() is 3, and equal counts give equal
      // hashes.
      return this.count
    }
  }

  /**
   * Same shape as Serieses but for topics { count }. Because it is a separate type, a Topics never
   * equals a Serieses even when the counts match.
   */
  class Topics(
    val count: Int
  ) {
    override fun toString(): String {
      return "Topics(count=$count)"
    }

    /**
     * Equality rests on count alone once other is known to be a Topics.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A Serieses with the same count fails this type check and returns false.
      if (other is Topics) {
        if (this.count != other.count) {
          return false
        }
        return true
      }
      return false
    }

    override fun hashCode(): Int {
      // Like Serieses, Topics(5) hashes to 5. That collides with Serieses(5), but equals still
      // tells the two apart.
      return this.count
    }
  }
}
