/*
 * Describes a GraphQL query that fetches one page of articles about a single investment security
 * and, when asked, the current user's remaining energy. The outer class holds the query's
 * variables and is compared, hashed and printed by their values. Writing the variables goes to an
 * external variables adapter; reading the response uses a resolver and a field tree that the
 * companion object builds once and every instance shares. The nested classes mirror the response
 * shape: Data holds Invest_security, which holds Articles, which holds Range, whose list holds
 * Data1 entries that each wrap an ArticleFragment. Data also holds an optional Currentuser.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleFragment
import app.graphql.adapter.InvestSecurityArticlesVariablesAdapter as FeedVariablesAdapter3
import app.graphql.adapter.InvestSecurityAdapter
import app.graphql2.InvestSecurityMutation
import app.schema.FieldKeys
import app.schema.InvestSecurityArticleSentiment as InvestSecurityArticleEnum
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each property matches a variable declared in queryDocument. The Optional2-wrapped ones (before,
 * sentiment, dateBefore, asUser, asPage) match variables declared there without "!". The plain
 * ones (id, limit, the five PhotoSize values and updateCurrentUserRemainingEnergy) match the
 * required "!" variables.
 */
class InvestSecurityArticlesQuery(
    val id: kotlin.String,
    val before: Optional2<kotlin.String?>,
    val limit: kotlin.Int,
    val sentiment: Optional2<InvestSecurityArticleEnum?>,
    val dateBefore: Optional2<kotlin.String?>,
    val asUser: Optional2<kotlin.String?>,
    val asPage: Optional2<kotlin.String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val updateCurrentUserRemainingEnergy: kotlin.Boolean,
) : TerminalOutcome {
  /**
   * Returns the companion's fixed OPERATION_ID, so every instance reports the same id whatever its
   * variable values.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * All instances share one document text, and variable values are never spliced into it. They
   * travel separately through serializeVariables, and the document only refers to them as
   * placeholders such as $id and $limit.
   */
  override fun queryDocument(): String = Companion.queryDocument

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean,
  ) {
    // Passes this whole query object to the variables adapter, which reads the properties itself.
    // The withDefaults flag and the scalar adapters are forwarded unchanged, so what gets written
    // for each Optional2 value is decided inside that adapter, not here.
    FeedVariablesAdapter3.writeVariables(writer,
    this,
    customScalarAdapters, withDefaults)
  }

  /**
   * Returns the same companion-level resolver object on every call rather than building one per
   * query.
   */
  override fun adapter(): Resolver<*> = resolver

  /**
   * Hands out the shared RESPONSE_FIELDS tree. Its selections are not built from this instance's
   * variables.
   */
  override fun responseFields(): ResponseField = RESPONSE_FIELDS

  /**
   * Compares all thirteen properties in declaration order and returns false at the first mismatch;
   * the identity check skips that work when an object is compared with itself. The Optional2
   * values are compared through their own equals, so any distinction Optional2 keeps between its
   * states carries over into query equality.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is InvestSecurityArticlesQuery) return false
    if (id != other.id) return false
    if (before != other.before) return false
    if (limit != other.limit) return false
    if (sentiment != other.sentiment) return false
    if (dateBefore != other.dateBefore) return false
    if (asUser != other.asUser) return false
    if (asPage != other.asPage) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizePhotoM != other.sizePhotoM) return false
    if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
    if (sizePostTeaserM != other.sizePostTeaserM) return false
    if (updateCurrentUserRemainingEnergy != other.updateCurrentUserRemainingEnergy) return false
    return true
  }


  /**
   * Matches the operation name written in queryDocument, "query InvestSecurityArticles".
   */
  override fun name(): String = "InvestSecurityArticles"

  /**
   * Folds the same thirteen properties that equals uses, so equal queries always get equal hashes.
   * Each step is result = 31 * result + next, in Int arithmetic that silently wraps on overflow.
   * The Int limit is added as its own value, with no hashCode call. Example: if id hashes to 2 and
   * before to 5, the result after before is 31*2+5 = 67; with limit 20 it becomes 31*67+20 = 2097.
   */
  override fun hashCode(): kotlin.Int {
    var result = id.hashCode()
    result = 31 * result + before.hashCode()
    result = 31 * result + limit
    result = 31 * result + sentiment.hashCode()
    result = 31 * result + dateBefore.hashCode()
    result = 31 * result + asUser.hashCode()
    result = 31 * result + asPage.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    result = 31 * result + sizeCommentPhotoM.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    result = 31 * result + updateCurrentUserRemainingEnergy.hashCode()
    return result
  }

  /**
   * Prints every variable, including the asUser and asPage values, so the logged text holds
   * whatever ids the caller supplied.
   */
  override fun toString(): String {
    return "InvestSecurityArticlesQuery(id=$id, before=$before, limit=$limit, sentiment=$sentiment, dateBefore=$dateBefore, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM, updateCurrentUserRemainingEnergy=$updateCurrentUserRemainingEnergy)"
  }

  class Data(
    val investSecurity: Invest_security?,
    val currentuser: Currentuser?,
  ) : TerminalOutcome.TerminalOutcomeKey {
    /**
     * Equality covers both fields, and null equals null, so two responses that both lack
     * currentuser can still compare equal.
     */
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (investSecurity != other.investSecurity) return false
      if (currentuser != other.currentuser) return false
      return true
    }


    /**
     * A null field counts as 0. Example: both fields null gives 0; only currentuser present with
     * hash 7 gives 31*0+7 = 7.
     */
    override fun hashCode(): kotlin.Int {
      var result = investSecurity?.hashCode() ?: 0
      result = 31 * result + (currentuser?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // Prints the schema field name invest_security instead of the Kotlin property name
      // investSecurity.
      return "Data(invest_security=${investSecurity}, currentuser=${currentuser})"
    }
  }

  /**
   * The node returned by invest_security(id: $id). Unlike its parent's reference to it, articles
   * here is non-null.
   */
  class Invest_security(
    val id: kotlin.String,
    val articles: Articles,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Invest_security) return false
      if (id != other.id) return false
      if (articles != other.articles) return false
      return true
    }


    /**
     * Same 31-based fold as the outer class, seeded with the id's hash.
     */
    override fun hashCode(): kotlin.Int {
      var result = id.hashCode()
      result = 31 * result + articles.hashCode()
      return result
    }

    override fun toString(): String {
      return "Invest_security(id=$id, articles=$articles)"
    }
  }

  /**
   * Result of articles(sentiment: $sentiment, date_before: $dateBefore). count is that field's own
   * count. range carries the page chosen by $before and $limit, so the size of the range's list
   * and count are separate values.
   */
  class Articles(
    val count: kotlin.Int,
    val range: Range,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Articles) return false
      if (count != other.count) return false
      if (range != other.range) return false
      return true
    }


    /**
     * The Int count seeds the fold directly. Example: count 3 and range hash 10 give 31*3+10 =
     * 103.
     */
    override fun hashCode(): kotlin.Int {
      var result = count
      result = 31 * result + range.hashCode()
      return result
    }

    override fun toString(): String {
      return "Articles(count=$count, range=$range)"
    }
  }

  /**
   * Result of range(before: $before, limit: $limit). before is the value the response returns for
   * that field and may be null. data holds the page's entries in response order.
   */
  class Range(
    val before: kotlin.String?,
    val `data`: List<Data1>,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false
      // Kotlin List equality is element by element and depends on order, so the same articles in a
      // different order make two Range values unequal.
      if (data != other.data) return false
      return true
    }


    override fun hashCode(): kotlin.Int {
      // A null before hashes as 0 before the list's hash is folded in.
      var result = before?.hashCode() ?: 0
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String {
      return "Range(before=$before, data=$data)"
    }
  }

  /**
   * One list entry. __typename is kept beside the fragment because the document selects
   * "__typename ...ArticleFragment" for each entry, so the concrete type name and the fragment
   * fields arrive together.
   */
  class Data1(
    val __typename: kotlin.String,
    val articleFragment: ArticleFragment,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data1) return false
      if (__typename != other.__typename) return false
      if (articleFragment != other.articleFragment) return false
      return true
    }


    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + articleFragment.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data1(__typename=$__typename, articleFragment=$articleFragment)"
    }
  }

  /**
   * Selected only when updateCurrentUserRemainingEnergy is true. remaining_energy is nullable in
   * the response.
   */
  class Currentuser(
    val id: kotlin.String,
    val remaining_energy: kotlin.Int?,
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Currentuser) return false
      if (id != other.id) return false
      if (remaining_energy != other.remaining_energy) return false
      return true
    }


    override fun hashCode(): kotlin.Int {
      var result = id.hashCode()
      // A null remaining_energy hashes as 0, the same as a real 0. equals still tells null from 0,
      // so the two cases only share a hash.
      result = 31 * result + (remaining_energy ?: 0)
      return result
    }

    override fun toString(): String {
      return "Currentuser(id=$id, remaining_energy=$remaining_energy)"
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() for every instance. It is kept as an opaque
     * constant and does not depend on any variable.
     */
    internal val OPERATION_ID: String = "eb438fdae22e3c5ae4fe678bf9ade3ab119a4ba11002642a9ab8d7e9ea9212f6"

    /**
     * The root field is keyed "data" on FieldKeys.queryType. Its selections come from
     * InvestSecurityMutation.INSTANCE.selections, not from a list declared in this file.
     */
    internal val RESPONSE_FIELDS: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
        .selections(
          InvestSecurityMutation.INSTANCE.selections
        )
        .build()

    /**
     * Wraps InvestSecurityAdapter with Adapters.obj once, when the companion initializes.
     * adapter() then returns this single instance for every query.
     */
    internal val resolver: Resolver<*> = Adapters.obj(InvestSecurityAdapter)

    /**
     * Holds the one query followed by every fragment it spreads, directly or through other
     * fragments; ArticleFragment near the end is the entry point that pulls in the rest. ${'$'}
     * yields a literal dollar sign, because a bare $ would start a Kotlin string template. Most
     * variables are used deep inside the fragments: sizeProfilePhotoS and sizeProfilePhotoM in the
     * account fragments, sizePhotoM in the link, photo, video and audio fragments, and
     * sizeCommentPhotoM in CommentArticleFragment. sizePostTeaserM sets the teaser photo size in
     * ArticleBlocksFragment, and asUser and asPage feed the auth and reaction arguments.
     */
    val queryDocument: String = "query InvestSecurityArticles(${'$'}id: ID!, ${'$'}before: ID, ${'$'}limit: Int!, ${'$'}sentiment: InvestSecurityArticleEnum, ${'$'}dateBefore: String, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}updateCurrentUserRemainingEnergy: Boolean!) { invest_security(id: ${'$'}id) { id articles(sentiment: ${'$'}sentiment, date_before: ${'$'}dateBefore) { count range(before: ${'$'}before, limit: ${'$'}limit) { before data { __typename ...ArticleFragment } } } } currentuser @include(if: ${'$'}updateCurrentUserRemainingEnergy) { id remaining_energy } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"
  }
}
