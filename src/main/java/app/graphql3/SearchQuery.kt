/*
 * Describes the Search GraphQL query as a value object whose ten constructor arguments are the
 * query's variables, while the companion holds the query text, a fixed operation id, a shared
 * response adapter and the response field tree. A caller uses an instance through the
 * TerminalOutcome methods. document(), name() and id() identify the operation, serializeVariables
 * hands the instance to SearchVariablesAdapter2 to write its variables as JSON, and adapter()
 * parses the reply into Data. The parsed reply nests Data, Search, Range and a list of Data1, each
 * of which wraps a SearchItem2 fragment. Equality and hashing cover every variable, so two queries
 * built with the same arguments compare equal.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.SearchItem2
import app.graphql.adapter.SearchAdapter2
import app.graphql.adapter.SearchVariablesAdapter2
import app.graphql2.SearchQuery3
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.SearchMode2 as SearchMode
import app.schema.SearchOrderEnum

/**
 * Five inputs are Optional-wrapped nullable values and five are required, matching the query
 * header, where only mode and the four PhotoSize variables carry the non-null mark. The PhotoSize
 * values are not passed to search itself. They appear only as the size argument of aliased fields
 * such as sizeS, sizeM and sizeCoverM inside the fragments.
 */
public class SearchQuery(
  public val mode: SearchMode,
  public val keyword: Optional<String?>,
  public val beforeId: Optional<String?>,
  public val limit: Optional<Int?>,
  public val searchOrderEnum: Optional<SearchOrderEnum?>,
  public val dateAfter: Optional<String?>,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizePostTeaserM: PhotoSize,
  public val sizePhotoM: PhotoSize,
) : TerminalOutcome {
  /**
   * Returns the full query text from the companion, including the definition of every fragment
   * that the selection set spreads.
   */
  public override fun document(): String = DOCUMENT

  public override fun name(): String = "Search"

  /**
   * Returns the fixed OPERATION_ID string unchanged, so it does not depend on this instance's
   * variables.
   */
  public override fun id(): String = OPERATION_ID

    /**
     * Writes nothing itself: it passes this instance, the scalar adapters and the
     * withDefaultValues flag straight to SearchVariablesAdapter2, so the variable JSON is produced
     * there and must stay in step with this constructor's fields.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      SearchVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns the single companion-level Resolver, so every SearchQuery instance shares the same
   * adapter object.
   */
  public override fun adapter(): Resolver<Data> =
      adapter

  /**
   * Returns the companion's field tree, which is built once and shared by all instances.
   */
  public override fun responseFields(): ResponseField = responseFields

  public override fun toString(): String = "SearchQuery(mode=$mode, keyword=$keyword, beforeId=$beforeId, limit=$limit, searchOrderEnum=$searchOrderEnum, dateAfter=$dateAfter, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePostTeaserM=$sizePostTeaserM, sizePhotoM=$sizePhotoM)"

  /**
   * Folds the ten fields in declaration order as result = 31 * result + next. The same ten fields
   * are compared in equals, so equal queries hash equal. Adding or removing a variable means
   * updating toString, equals and hashCode together.
   */
  public override fun hashCode(): Int {
    var __result = mode.hashCode()
    __result = 31 * __result + keyword.hashCode()
    __result = 31 * __result + beforeId.hashCode()
    __result = 31 * __result + limit.hashCode()
    __result = 31 * __result + searchOrderEnum.hashCode()
    __result = 31 * __result + dateAfter.hashCode()
    __result = 31 * __result + sizeProfilePhotoS.hashCode()
    __result = 31 * __result + sizeProfilePhotoM.hashCode()
    __result = 31 * __result + sizePostTeaserM.hashCode()
    __result = 31 * __result + sizePhotoM.hashCode()
    return __result
  }

  /**
   * Identity is checked first as a shortcut. Otherwise another SearchQuery is equal only when all
   * ten fields match under ==, so the Optional wrappers and PhotoSize values are compared by their
   * own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchQuery) return false
    return other.mode == mode && other.keyword == keyword &&
        other.beforeId == beforeId && other.limit == limit && other.searchOrderEnum == searchOrderEnum
        && other.dateAfter == dateAfter && other.sizeProfilePhotoS == sizeProfilePhotoS &&
        other.sizeProfilePhotoM == sizeProfilePhotoM && other.sizePostTeaserM == sizePostTeaserM &&
        other.sizePhotoM == sizePhotoM
  }

  /**
   * Root of the parsed reply returned through adapter(), holding the single search field from the
   * query's top-level selection.
   */
  public data class Data(
    public val search: Search,
  ) : TerminalOutcome.Key {
    public override fun toString(): String = "Data(search=$search)"

    /**
     * The hash is just search's hash, so two Data values with equal search results hash the same.
     */
    public override fun hashCode(): Int {
      var __result = search.hashCode()
      return __result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return other.search == search
    }
  }

  /**
   * Mirrors the search { range { ... } } nesting of the query, and range is never null here.
   */
  public data class Search(
    public val range: Range,
  ) {
    public override fun toString(): String = "Search(range=$range)"

    public override fun hashCode(): Int {
      var __result = range.hashCode()
      return __result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Search) return false
      return other.range == range
    }
  }

  /**
   * Holds one range of results. before is read from the range's before field and data from
   * range.data. The query passes beforeId into range(before:) together with limit, while mode,
   * keyword, order and date_after are arguments of search instead.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<Data1>,
  ) {
    public override fun toString(): String = "Range(before=$before, data=$data)"

    /**
     * before is nullable, and Kotlin's hashCode on a null String? yields 0, so a null before gives
     * result = 31 * 0 + data.hashCode().
     */
    public override fun hashCode(): Int {
      var __result = before.hashCode()
      __result = 31 * __result + data.hashCode()
      return __result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      return other.before == before && other.data == data
    }
  }

  /**
   * One result item. __typename is the concrete GraphQL type read next to the SearchItemFragment
   * spread, and searchItemFragment holds what that fragment selects for each SearchItem variant.
   */
  public data class Data1(
    public val __typename: String,
    public val searchItemFragment: SearchItem2,
  ) {
    public override fun toString(): String = "Data1(__typename=$__typename, searchItemFragment=$searchItemFragment)"

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + searchItemFragment.hashCode()
      return __result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data1) return false
      return other.__typename == __typename && other.searchItemFragment == searchItemFragment
    }
  }

  public companion object {
    /**
     * Fixed operation id returned by id(). It is stored as text and is not derived from DOCUMENT
     * here.
     */
    private const val OPERATION_ID: String =
        "1d3ffb92be4e7a9641384783da7c6bc636c5a12308d5ee46cdfe5cabee4a2d1e"

    /**
     * Declared with a getter rather than a stored value, so the template is evaluated on each
     * read. Each ${'$'} inserts a literal dollar sign, keeping names such as $mode as GraphQL
     * variables instead of Kotlin templates. Every variable in the header must be written by
     * serializeVariables, and every spread fragment is defined later in the same string.
     */
    public val DOCUMENT: String
      get() =
        "query Search(${'$'}mode: SearchMode!, ${'$'}keyword: String, ${'$'}beforeId: ID, ${'$'}limit: Int, ${'$'}searchOrderEnum: SearchOrderEnum, ${'$'}dateAfter: String, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { search(mode: ${'$'}mode, keyword: ${'$'}keyword, order: ${'$'}searchOrderEnum, date_after: ${'$'}dateAfter) { range(before: ${'$'}beforeId, limit: ${'$'}limit) { before data { __typename ...SearchItemFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicShortWithIntroductionFragment on Topic { __typename ...TopicShortFragment status profile { introduction photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } pin { action } }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleSearchPostViewFragment on Article { __typename id type diamonds published_time qualified_time creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } ...ArticleTeaserReactionFragment stat { impression click { share } } bookmark { action } attachment { __typename ... on ArticleAttachmentAudio { audio { id duration last_played_sec } } } question { id } location { id name } comments { count_total } invest { __typename ...ArticleInvestShortFragment } }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment SearchItemFragment on SearchItem { __typename id stat_target ... on SearchItemUser { user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { page { __typename ...PageOnAccountFragment } } ... on SearchItemPageSponsor { page { __typename ...PageOnAccountFragment } } ... on SearchItemTopSearch { keyword } ... on SearchItemTopic { topic { __typename ...TopicShortWithIntroductionFragment } } ... on SearchItemArticle { teaser article { __typename ...ArticleSearchPostViewFragment } } ... on SearchItemQuestion { question { __typename ...QuestionFragment } } ... on SearchItemVoucher { voucher { __typename ...VoucherContentFragment } } }"

    /**
     * Built once by wrapping SearchAdapter2 with Adapters.obj, then returned by adapter() for
     * every instance.
     */
    private val adapter: Resolver<Data> =
        Adapters.obj(SearchAdapter2)

    /**
     * Field tree rooted at a field named data of FieldKeys.queryType, with its selections taken
     * from SearchQuery3.searchSelections.
     */
    private val responseFields: ResponseField =
        ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(selections = SearchQuery3.searchSelections)
            .build()
  }
}
