/*
 * Describes one GraphQL query that asks the search field in suggest mode for a page of search
 * items, and holds the six variables that query needs. The one-letter overrides hand the a1_2
 * interface the operation id, the query text, a variable writer and a response field, and each of
 * these is held in the companion. The nested Data, Search, Range and Item classes mirror the
 * response path search.range.data. Equality and hashing of the query and of each nested class use
 * every constructor field, so two queries with equal variables compare and hash equal.
 */
package app.graphql3

import app.feed12.SearchItem2
import app.graphql.adapter.PageVariablesAdapter3
import app.graphql.adapter.SearchAdapter3
import app.graphql2.SearchSuggestQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.r_2
import n4.y0_2
import r4.h_2

/**
 * The two y0_2 fields match the variables that DOCUMENT declares without a "!", $beforeUserId: ID
 * and $limit: Int. The four PhotoSize fields match the required PhotoSize! variables, so they are
 * plain non-null values.
 */
class SuggestAccountQuery(
    val beforeUserId: y0_2<String?>,
    val limit: y0_2<Int?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize
) : a1_2<SuggestAccountQuery.Data> {
  /**
   * Returns the single adapter that the companion built from SearchAdapter3, shared by every query
   * instance.
   */
  override fun a(): a_2<Data> = variablesAdapter

  /**
   * Returns the companion's constant OPERATION_ID, which is the same whatever the variable values
   * are.
   */
  override fun b(): String = OPERATION_ID

  /**
   * Returns the full query text, which also carries every fragment reachable from
   * SearchItemFragment, down to PhotoFragment, so the string is complete on its own.
   */
  override fun c(): String = DOCUMENT

  /**
   * Variables are written by passing this query to PageVariablesAdapter3.writeVariables, with the
   * writer, the custom scalar adapters and withDefaults forwarded unchanged, so every decision
   * about how fields are written rests in that adapter.
   */
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    PageVariablesAdapter3.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Returns the response field that the companion builds once from SearchSuggestQuery's
   * selections.
   */
  override fun e(): r_2 = responseField

  /**
   * Compares the six constructor fields in declaration order and returns false at the first
   * mismatch; hashCode uses the same six fields, so equal queries also hash equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuggestAccountQuery) return false
    if (beforeUserId != other.beforeUserId) return false

    if (limit != other.limit) return false

    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false

    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false

    if (sizePostTeaserM != other.sizePostTeaserM) return false

    if (sizePhotoM != other.sizePhotoM) return false


    return true
  }

  /**
   * Folds the fields with the usual multiply-by-31 step, starting from beforeUserId. For example,
   * field hashes 1 and 2 give 31 * 1 + 2 = 33 before sizeProfilePhotoS is folded in; Int overflow
   * wraps around silently.
   */
  override fun hashCode(): Int {
    var _hash = beforeUserId.hashCode()
    _hash = 31 * _hash + (limit.hashCode())
    _hash = 31 * _hash + (sizeProfilePhotoS.hashCode())
    _hash = 31 * _hash + (sizeProfilePhotoM.hashCode())
    _hash = 31 * _hash + (sizePostTeaserM.hashCode())
    _hash = 31 * _hash + (sizePhotoM.hashCode())
    return _hash
  }

  /**
   * Matches the operation name written after the query keyword in DOCUMENT.
   */
  override fun name(): String = "SuggestAccount"

  override fun toString(): String =
      "SuggestAccountQuery(beforeUserId=$beforeUserId, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePostTeaserM=$sizePostTeaserM, sizePhotoM=$sizePhotoM)"

  /**
   * Root of the parsed response; it holds the one search object that the query selects.
   */
  class Data(
    val search: Search
  ) : a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (search != other.search) return false


      return true
    }

    override fun hashCode(): Int = search.hashCode()

    override fun toString(): String = "Data(search=$search)"
  }

  /**
   * Holds the single range selected under search(mode: suggest).
   */
  class Search(
    val range: Range
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Search) return false
      if (range != other.range) return false


      return true
    }

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = "Search(range=$range)"
  }

  /**
   * One page of results: before is the nullable value the range returns alongside data, and data
   * is a non-null list whose entries can each be null.
   */
  class Range(
    val before: String?,
    val data: List<Item?>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false

      if (data != other.data) return false


      return true
    }

    /**
     * A null before hashes to 0 through Kotlin's nullable hashCode, so Range(null, emptyList())
     * gives 31 * 0 + 1 = 1, because an empty list hashes to 1.
     */
    override fun hashCode(): Int {
      var _hash = before.hashCode()
      _hash = 31 * _hash + (data.hashCode())
      return _hash
    }

    override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * typename keeps the response's __typename, and searchItemFragment holds the same item read as
   * SearchItemFragment, whose inline fragments select user, page, keyword, topic, article,
   * question or voucher fields depending on that type name.
   */
  class Item(
    val typename: String,
    val searchItemFragment: SearchItem2
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false
      if (typename != other.typename) return false

      if (searchItemFragment != other.searchItemFragment) return false


      return true
    }

    override fun hashCode(): Int {
      var _hash = typename.hashCode()
      _hash = 31 * _hash + (searchItemFragment.hashCode())
      return _hash
    }

    override fun toString(): String =
        "Data1(__typename=$typename, searchItemFragment=$searchItemFragment)"
  }

  companion object {
    const val OPERATION_ID: String =
        "4bbe5d6182ef818f3bc61569cae5a366eba9129ca4497bc23c5cf4230c63f2f7"

    /**
     * The getter has a constant body, so each read yields the same text. ${'$'} writes a literal
     * dollar sign inside a Kotlin string, so the text carries GraphQL variables such as $limit.
     * sizeProfilePhotoS and sizeProfilePhotoM size the profile and merchant photos,
     * sizePostTeaserM sizes the article and question teaser photos, and sizePhotoM is used only
     * for the voucher covers.
     */
    val DOCUMENT: String
      get() =
        "query SuggestAccount(${'$'}beforeUserId: ID, ${'$'}limit: Int, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { search(mode: suggest) { range(before: ${'$'}beforeUserId, limit: ${'$'}limit) { before data { __typename ...SearchItemFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicShortWithIntroductionFragment on Topic { __typename ...TopicShortFragment status profile { introduction photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } pin { action } }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleSearchPostViewFragment on Article { __typename id type diamonds published_time qualified_time creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } ...ArticleTeaserReactionFragment stat { impression click { share } } bookmark { action } attachment { __typename ... on ArticleAttachmentAudio { audio { id duration last_played_sec } } } question { id } location { id name } comments { count_total } invest { __typename ...ArticleInvestShortFragment } }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment SearchItemFragment on SearchItem { __typename id stat_target ... on SearchItemUser { user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { page { __typename ...PageOnAccountFragment } } ... on SearchItemPageSponsor { page { __typename ...PageOnAccountFragment } } ... on SearchItemTopSearch { keyword } ... on SearchItemTopic { topic { __typename ...TopicShortWithIntroductionFragment } } ... on SearchItemArticle { teaser article { __typename ...ArticleSearchPostViewFragment } } ... on SearchItemQuestion { question { __typename ...QuestionFragment } } ... on SearchItemVoucher { voucher { __typename ...VoucherContentFragment } } }"

    /**
     * The response is read with SearchSuggestQuery.INSTANCE.selections rather than anything derived from
     * DOCUMENT here. An edit to the selection set in DOCUMENT needs a matching edit there.
     */
    private val responseField: r_2 = r_2.a_2("data",
        FieldKeys.queryType
    ).e(SearchSuggestQuery.INSTANCE.selections).c()

    /**
     * Built once when the companion initialises, from SearchAdapter3 with false passed through to
     * n4.b_2.d, and returned by a().
     */
    private val variablesAdapter: a_2<Data> = n4.b_2.d(SearchAdapter3, false)
  }
}
