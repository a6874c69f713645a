/*
 * Describes one GraphQL read that fetches three lists in a single request: recent search keywords,
 * trending search items and suggested search items, each capped by its own limit variable. An
 * instance carries the seven variables. Its overridden methods hand out the shared response
 * adapter, a fixed operation identifier, the document text, the compiled root field and the
 * operation name, and d() passes variable writing to LimitVariablesAdapter. The nested data
 * classes mirror the response shape, and both search branches decode their items into SearchItem2
 * fragments.
 */
package app.graphql3

import app.feed12.SearchItem2
import app.graphql.adapter.LimitVariablesAdapter
import app.graphql.adapter.SearchResultsAdapter2
import app.graphql2.SearchQuery5
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import n4.y0_2
import r4.h_2

/**
 * The three limits are wrapped in y0_2, while the four photo sizes are plain PhotoSize values.
 * This matches the document, which declares each limit as a nullable Int and each size as a
 * non-null PhotoSize!. Because this is a data class, two instances with equal variables compare
 * equal.
 */
data class RecentSearchesQuery(
  val searchLimit: y0_2<Int>,
  val suggestLimit: y0_2<Int>,
  val trendingLimit: y0_2<Int>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizePhotoM: PhotoSize
) : a1_2<RecentSearchesQuery.Data> {
  override fun a(): a_2<Data> = dataAdapter

  /**
   * Returns the fixed identifier stored in the companion. It is not derived from document() here,
   * so editing the document text leaves this value unchanged.
   */
  override fun b(): String = OPERATION_ID

  override fun c(): String = document()

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    // Variable serialization lives in LimitVariablesAdapter. This method only forwards the writer,
    // this instance, the scalar adapters and the withDefaults flag.
    LimitVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = COMPILED_FIELD

  /**
   * Matches the operation name declared in the document text, "query RecentSearches".
   */
  override fun name(): String = "RecentSearches"

  /**
   * Property names follow the response keys, so search_trending and search_suggest carry the
   * aliases the document gives to two separate search fields, queried with mode top and mode
   * suggest.
   */
  data class Data(
    val recent_searches: Recent_searches,
    val search_trending: Search_trending,
    val search_suggest: Search_suggest
  ) : a1_2.a_2

  data class Recent_searches(
    val range: Range
  )

  data class Range(
    val data: List<Data1>
  )

  /**
   * Recent searches hold only a non-null keyword, whereas the trending and suggested lists hold
   * full search items.
   */
  data class Data1(
    val keyword: String
  )

  data class Search_trending(
    val range: Range1
  )

  /**
   * Unlike Range, this list allows null entries and also exposes the nullable before field
   * requested in the document.
   */
  data class Range1(
    val before: String?,
    val data: List<Data2?>
  )

  /**
   * __typename is kept next to the fragment because the document requests it beside
   * ...SearchItemFragment. The members of that fragment differ per SearchItem subtype, such as
   * SearchItemUser or SearchItemVoucher.
   */
  data class Data2(
    val __typename: String,
    val searchItemFragment: SearchItem2
  )

  data class Search_suggest(
    val range: Range2
  )

  data class Range2(
    val before: String?,
    val data: List<Data3?>
  )

  /**
   * Has the same shape as Data2 but is kept as a separate type for the suggest branch.
   */
  data class Data3(
    val __typename: String,
    val searchItemFragment: SearchItem2
  )

  companion object {
    private const val OPERATION_ID: String =
        "9bb830f889ba70df3b7f388f5bed7b0ff6b6cf3bfb0487157d04f383732046f6"

    /**
     * Companion values are initialized once and shared by every instance. This chain starts from
     * the name "data" and the query type key, and takes its selections from
     * SearchQuery5.INSTANCE.query.
     */
    private val COMPILED_FIELD: r_2 = r_2.a_2("data", FieldKeys.queryType).e(SearchQuery5.INSTANCE.query).c()

    /**
     * This is the single response adapter returned by a(), built from SearchResultsAdapter2.
     */
    private val dataAdapter: a_2<Data> = b_2.d(SearchResultsAdapter2, false)

    fun document(): String {
      // Each ${'$'} produces a literal dollar sign, since a raw Kotlin string would otherwise
      // treat $name as a template. The text carries every fragment reachable from
      // SearchItemFragment, and the size variables fan out through them. sizeProfilePhotoS feeds
      // avatars in the user, page, topic and question-creator fragments plus the voucher merchant
      // logo. sizePostTeaserM feeds article teasers and question photos, and sizePhotoM feeds only
      // voucher covers. The fullscreen question photo uses the literal size s1200x0.
      return """query RecentSearches(${'$'}searchLimit: Int, ${'$'}suggestLimit: Int, ${'$'}trendingLimit: Int, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { recent_searches { range(limit: ${'$'}searchLimit) { data { keyword } } } search_trending: search(mode: top) { range(limit: ${'$'}trendingLimit) { before data { __typename ...SearchItemFragment } } } search_suggest: search(mode: suggest) { range(limit: ${'$'}suggestLimit) { before data { __typename ...SearchItemFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicShortWithIntroductionFragment on Topic { __typename ...TopicShortFragment status profile { introduction photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } pin { action } }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleSearchPostViewFragment on Article { __typename id type diamonds published_time qualified_time creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } ...ArticleTeaserReactionFragment stat { impression click { share } } bookmark { action } attachment { __typename ... on ArticleAttachmentAudio { audio { id duration last_played_sec } } } question { id } location { id name } comments { count_total } invest { __typename ...ArticleInvestShortFragment } }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment SearchItemFragment on SearchItem { __typename id stat_target ... on SearchItemUser { user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { page { __typename ...PageOnAccountFragment } } ... on SearchItemPageSponsor { page { __typename ...PageOnAccountFragment } } ... on SearchItemTopSearch { keyword } ... on SearchItemTopic { topic { __typename ...TopicShortWithIntroductionFragment } } ... on SearchItemArticle { teaser article { __typename ...ArticleSearchPostViewFragment } } ... on SearchItemQuestion { question { __typename ...QuestionFragment } } ... on SearchItemVoucher { voucher { __typename ...VoucherContentFragment } } }"""
    }
  }
}
