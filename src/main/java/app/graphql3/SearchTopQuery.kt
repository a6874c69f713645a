/*
 * Sends one GraphQL operation that runs up to six keyword searches together, for accounts,
 * vouchers, topics, questions, investment securities and articles, each under its own alias. The
 * ten constructor values are the operation's variables, and serialize hands them to
 * SearchInputAdapter. A response is read through the shared DEFAULT_CONTEXT resolver into the
 * nested Data classes. In those classes each section holds a Range with a before string and a list
 * of items shaped by one fragment. The two Boolean flags decide which preview sections are
 * requested.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleSearchItem
import app.feed12.SearchItem
import app.feed12.SearchItem2
import app.feed12.SearchItemInvestSecurity
import app.feed12.SearchItemQuestionFragment
import app.feed12.SearchItemTopicFragment
import app.graphql.adapter.SearchInputAdapter
import app.graphql.adapter.SearchResultsAdapter
import app.graphql2.SearchQuery4
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The nullable GraphQL variables ($keyword, $dateAfter, $articleLimit, $articleBeforeId) are
 * wrapped in Optional2. The Boolean! and PhotoSize! variables are plain required values, matching
 * the declarations at the start of queryString. loadQuestion gates only questions, and
 * loadSearchPreview gates accounts, reserves, topics and invests. Articles has no condition, so it
 * is always requested. As a data class, two queries with equal variables are equal.
 */
data class SearchTopQuery(
  val keyword: Optional2<String?>,
  val dateAfter: Optional2<String?>,
  val articleLimit: Optional2<Int?>,
  val articleBeforeId: Optional2<String?>,
  val loadQuestion: Boolean,
  val loadSearchPreview: Boolean,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizePhotoM: PhotoSize,
) : TerminalOutcome {
  /**
   * Returns the single resolver built in the companion, so every instance shares it.
   */
  override fun adapter(): Resolver<*> = DEFAULT_CONTEXT

  /**
   * A fixed string that is not derived from queryString anywhere in this class, so editing the
   * query text leaves it unchanged.
   */
  override fun operationId(): String = "9999a53520c6c6ee755424324a8379400afe54941025450d4c501b3180c09c43"

  /**
   * Delegates to the companion's queryString, so the text can also be read without an instance.
   */
  override fun queryDocument(): String = queryString()

  /**
   * Passes this whole query to SearchInputAdapter.write, along with the scalar adapters and the
   * unchanged withDefaultValues flag, and returns whatever that call returns.
   */
  override fun serialize(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) =
      SearchInputAdapter.write(writer, this, customScalarAdapters,
      withDefaultValues)

  override fun rootField(): ResponseField = ROOT_FIELD

  /**
   * Matches the operation name declared in queryString, "query SearchTop".
   */
  override fun name(): String = "SearchTop"

  /**
   * Every section except articles is null when its @include condition is false.
   */
  data class Data(
    val accounts: Accounts?,
    val reserves: Reserves?,
    val topics: Topics?,
    val questions: Questions?,
    val invests: Invests?,
    val articles: Articles,
  ) : TerminalOutcome.Data

  /**
   * The query asks for at most 4 accounts, while the other preview sections ask for 2 each.
   */
  data class Accounts(
    val range: Range,
  )

  /**
   * Articles is the only section whose limit and cursor come from variables: range(limit:
   * $articleLimit, before: $articleBeforeId).
   */
  data class Articles(
    val range: Range5,
  )

  /**
   * One accounts item, holding the __typename plus the fields of SearchItemAccountFragment, which
   * branches on SearchItemUser, SearchItemPage and SearchItemPageSponsor.
   */
  data class Data1(
    val __typename: String,
    val searchItemAccountFragment: SearchItem,
  )

  /**
   * One reserves item, filled from SearchItemFragment, which is the broadest fragment in the
   * query. Its branches cover users, pages, top searches, topics, articles, questions and
   * vouchers, yet the reserves search itself runs with mode voucher.
   */
  data class Data2(
    val __typename: String,
    val searchItemFragment: SearchItem2,
  )

  /**
   * Topic items come in two shapes: SearchItemTopicData carries a non-null fragment, and OtherData
   * carries a nullable one. Code reading a TopicItem must handle null unless it has first matched
   * SearchItemTopicData. Because the interface is sealed, a when over TopicItem needs only these
   * two branches.
   */
  sealed interface TopicItem {
    val searchItemTopicFragment: SearchItemTopicFragment?;
  }

  /**
   * Uses the same split as TopicItem: SearchItemQuestionData holds a non-null fragment, and
   * OtherData1 holds a nullable one.
   */
  sealed interface QuestionItem {
    val searchItemQuestionFragment: SearchItemQuestionFragment?;
  }

  /**
   * One invests item, read through SearchItemInvestSecurityFragment, whose ETF and stock branches
   * add fields such as country and market.
   */
  data class Data5(
    val __typename: String,
    val searchItemInvestSecurityFragment: SearchItemInvestSecurity,
  )

  /**
   * One articles item. In SearchItemArticleFragment, stat_target sits inside the SearchItemArticle
   * branch, whereas the other item fragments request it on every item.
   */
  data class Data6(
    val __typename: String,
    val searchItemArticleFragment: ArticleSearchItem,
  )

  data class Invests(
    val range: Range4,
  )

  data class OtherData1(
    val __typename: String,
    override val searchItemQuestionFragment: SearchItemQuestionFragment?,
  ) : QuestionItem

  data class OtherData(
    val __typename: String,
    override val searchItemTopicFragment: SearchItemTopicFragment?,
  ) : TopicItem

  data class Questions(
    val range: Range3,
  )

  /**
   * Range and Range1 to Range5 share one shape, a before string and a list, and differ only in
   * item type. Range holds accounts, Range1 reserves, Range2 topics, Range3 questions, Range4
   * invests and Range5 articles.
   */
  data class Range1(
    val before: String?,
    val data: List<Data2>,
  )

  data class Range2(
    val before: String?,
    val data: List<TopicItem>,
  )

  data class Range3(
    val before: String?,
    val data: List<QuestionItem>,
  )

  data class Range4(
    val before: String?,
    val data: List<Data5>,
  )

  /**
   * before is the value returned for the articles range, whose request takes $articleBeforeId as
   * its before argument.
   */
  data class Range5(
    val before: String?,
    val data: List<Data6>,
  )

  data class Range(
    val before: String?,
    val data: List<Data1>,
  )

  /**
   * Named after the reserves alias in the query, although its search uses mode voucher.
   */
  data class Reserves(
    val range: Range1,
  )

  data class SearchItemQuestionData(
    val __typename: String,
    override val searchItemQuestionFragment: SearchItemQuestionFragment,
  ) : QuestionItem

  data class SearchItemTopicData(
    val __typename: String,
    override val searchItemTopicFragment: SearchItemTopicFragment,
  ) : TopicItem

  data class Topics(
    val range: Range2,
  )

  companion object {
    /**
     * Built once from SearchResultsAdapter and shared by every SearchTopQuery through adapter().
     */
    private val DEFAULT_CONTEXT: Resolver<*> = Adapters.objectAdapter(SearchResultsAdapter, false)

    /**
     * The root field is named data and typed FieldKeys.queryType. It takes its selections from
     * SearchQuery4.INSTANCE rather than from a selection set defined in this class.
     */
    private val ROOT_FIELD: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
        .selections(SearchQuery4.INSTANCE.selections)
        .build()

    /**
     * Returns the operation text with every fragment it spreads appended after it. GraphQL
     * requires each spread fragment to be defined in the same document, so removing a definition
     * that is still spread breaks the request.
     */
    fun queryString(): String {
      // Each dollar sign is escaped so Kotlin keeps the variable names literally instead of
      // interpolating them. The four PhotoSize variables feed the size fields inside the
      // fragments. sizeProfilePhotoS and sizeProfilePhotoM serve profile, topic and merchant
      // images. sizePostTeaserM serves article teasers and question photos, and sizePhotoM is used
      // only for voucher covers.
      return "query SearchTop(\$keyword: String, \$dateAfter: String, \$articleLimit: Int, \$articleBeforeId: ID, \$loadQuestion: Boolean!, \$loadSearchPreview: Boolean!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { accounts: search(mode: account, keyword: \$keyword, order: score) @include(if: \$loadSearchPreview) { range(limit: 4) { before data { __typename ...SearchItemAccountFragment } } } reserves: search(mode: voucher, keyword: \$keyword) @include(if: \$loadSearchPreview) { range(limit: 2) { before data { __typename ...SearchItemFragment } } } topics: search_topic(mode: topic, keyword: \$keyword) @include(if: \$loadSearchPreview) { range(limit: 2) { before data { __typename ...SearchItemTopicFragment } } } questions: search(mode: question, keyword: \$keyword, date_after: \$dateAfter) @include(if: \$loadQuestion) { range(limit: 2) { before data { __typename ...SearchItemQuestionFragment } } } invests: search_invest_security(mode: search, keyword: \$keyword) @include(if: \$loadSearchPreview) { range(limit: 2) { before data { __typename ...SearchItemInvestSecurityFragment } } } articles: search(mode: article, keyword: \$keyword, order: score, date_after: \$dateAfter) { range(limit: \$articleLimit, before: \$articleBeforeId) { before data { __typename ...SearchItemArticleFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment SearchItemAccountFragment on SearchItem { __typename id stat_target ... on SearchItemUser { user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { page { __typename ...PageOnAccountFragment } } ... on SearchItemPageSponsor { page { __typename ...PageOnAccountFragment } } }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicShortWithIntroductionFragment on Topic { __typename ...TopicShortFragment status profile { introduction photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } pin { action } }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleSearchPostViewFragment on Article { __typename id type diamonds published_time qualified_time creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } ...ArticleTeaserReactionFragment stat { impression click { share } } bookmark { action } attachment { __typename ... on ArticleAttachmentAudio { audio { id duration last_played_sec } } } question { id } location { id name } comments { count_total } invest { __typename ...ArticleInvestShortFragment } }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment SearchItemFragment on SearchItem { __typename id stat_target ... on SearchItemUser { user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { page { __typename ...PageOnAccountFragment } } ... on SearchItemPageSponsor { page { __typename ...PageOnAccountFragment } } ... on SearchItemTopSearch { keyword } ... on SearchItemTopic { topic { __typename ...TopicShortWithIntroductionFragment } } ... on SearchItemArticle { teaser article { __typename ...ArticleSearchPostViewFragment } } ... on SearchItemQuestion { question { __typename ...QuestionFragment } } ... on SearchItemVoucher { voucher { __typename ...VoucherContentFragment } } }  fragment SearchItemTopicFragment on SearchItemTopic { __typename id stat_target ... on SearchItemTopic { topic { __typename ...TopicShortWithIntroductionFragment } } }  fragment SearchItemQuestionFragment on SearchItemQuestion { __typename id stat_target ... on SearchItemQuestion { question { __typename ...QuestionFragment } } }  fragment InvestSecuritySearchFragment on InvestSecurity { __typename id stat_target unlock_expire symbol name financials_updated_time ... on InvestSecurityETF { country market previous_close } ... on InvestSecurityStock { country market is_adr previous_close } }  fragment SearchItemInvestSecurityFragment on SearchItem { __typename id stat_target ... on SearchItemInvestSecurity { invest_security { __typename ...InvestSecuritySearchFragment } } }  fragment SearchItemArticleFragment on SearchItem { __typename id ... on SearchItemArticle { stat_target teaser article { __typename ...ArticleSearchPostViewFragment } } }"
    }
  }
}
