/*
 * Defines a paged GraphQL search for topics and related items: the data class holds the query
 * variables, and the overrides expose the query text, operation name, response adapter and
 * response field tree. TopicSearchInputAdapter writes the variables when a request is built.
 * SearchTopicAdapter parses the response into Data, then Search_topic, then Range, then a list of
 * Data1 items. Each item wraps a SearchItem2 produced by the SearchItemFragment selection. The
 * response cursor Range.before plays the same part as the beforeId variable, which is passed to
 * range's before argument.
 */
package app.graphql3

import app.feed12.SearchItem2
import app.graphql.adapter.SearchTopicAdapter
import app.graphql.adapter.TopicSearchInputAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.SearchTopicMode
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * keyword and beforeId are wrapped in y0_2 with nullable String, matching the optional $keyword:
 * String and $beforeId: ID in the document. limit, searchTopicMode and the four PhotoSize values
 * match non-null variables (Int!, SearchTopicMode!, PhotoSize!). The PhotoSize values only feed
 * size(size: ...) arguments inside fragments, so they change the image data returned, not which
 * items are found.
 */
data class SearchTopicQuery(
  val keyword: y0_2<String?>,
  val beforeId: y0_2<String?>,
  val limit: Int,
  val searchTopicMode: SearchTopicMode,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizePhotoM: PhotoSize
) : a1_2<SearchTopicQuery.Data> {
  override fun b(): String = "83d3801279ce74927d27e77de86b8c2f0f69e7d42f2b579a4bf6ac7d09a1a0c0"

  /**
   * Returns the same literal text as document(), so both paths always give an identical query
   * string.
   */
  override fun c(): String = document()

  /**
   * Must stay equal to the operation name after "query" in document(), or the name and the text
   * describe different operations.
   */
  override fun name(): String = "SearchTopic"

  override fun a(): a_2<Data> = adapter

  /**
   * The field tree comes from responseFields, which takes its selections from
   * app.graphql2.SearchTopicQuery rather than from parsing document(). A change to the query text
   * therefore needs a matching change there.
   */
  override fun e(): r_2 = responseFields

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    // Hands the whole query object to the input adapter with withDefaults unchanged. The property
    // names here must line up with the $-variables declared in document().
    TopicSearchInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Mirrors the single root selection search_topic(mode, keyword) and holds its non-null result.
   */
  data class Data(
    val search_topic: Search_topic
  ) : a1_2.a_2

  data class Search_topic(
    val range: Range
  )

  /**
   * Mirrors range(limit: $limit, before: $beforeId). At most limit edges come back in data, and
   * before is null when the server returns no cursor.
   */
  data class Range(
    /**
     * The cursor for getting the previous page.
     */
    val before: String?,
    /**
     * The actual data (edges) from the connection, constrained by the specified limit.
     */
    val data: List<Data1>
  )

  /**
   * __typename is kept next to the parsed fragment because SearchItemFragment branches on it
   * through inline fragments. These cover user, page, sponsored page, top-search keyword, topic,
   * article, question and voucher items, and __typename decides which nested object is filled in
   * SearchItem2.
   */
  data class Data1(
    val __typename: String,
    val searchItemFragment: SearchItem2
  )

  companion object {
    // Object adapter wrapping the response adapter, with the default (unbuffered) setting.
    private val adapter: a_2<Data> = SearchTopicAdapter.d()

    // Root "data" field of the query type, carrying the generated selections.
    private val responseFields: r_2 = r_2.a_2("data",
        FieldKeys.queryType)
        .e(app.graphql2.SearchTopicQuery.INSTANCE.selections)
        .c()

    /**
     * The operation text is followed by every fragment it reaches, since GraphQL requires all
     * spread fragments to be sent with the query. sizeProfilePhotoS and sizeProfilePhotoM size
     * account, topic, question-creator and merchant photos. sizePostTeaserM sizes article teaser
     * and question photos, and sizePhotoM sizes voucher covers. QuestionFragment's sizeFullscreen
     * uses the fixed literal s1200x0, so no variable controls it.
     */
    fun document(): String = "query SearchTopic(\$keyword: String, \$beforeId: ID, \$limit: Int!, \$searchTopicMode: SearchTopicMode!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { search_topic(mode: \$searchTopicMode, keyword: \$keyword) { range(limit: \$limit, before: \$beforeId) { before data { __typename ...SearchItemFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment TopicShortWithIntroductionFragment on Topic { __typename ...TopicShortFragment status profile { introduction photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } pin { action } }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleSearchPostViewFragment on Article { __typename id type diamonds published_time qualified_time creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } ...ArticleTeaserReactionFragment stat { impression click { share } } bookmark { action } attachment { __typename ... on ArticleAttachmentAudio { audio { id duration last_played_sec } } } question { id } location { id name } comments { count_total } invest { __typename ...ArticleInvestShortFragment } }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment SearchItemFragment on SearchItem { __typename id stat_target ... on SearchItemUser { user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { page { __typename ...PageOnAccountFragment } } ... on SearchItemPageSponsor { page { __typename ...PageOnAccountFragment } } ... on SearchItemTopSearch { keyword } ... on SearchItemTopic { topic { __typename ...TopicShortWithIntroductionFragment } } ... on SearchItemArticle { teaser article { __typename ...ArticleSearchPostViewFragment } } ... on SearchItemQuestion { question { __typename ...QuestionFragment } } ... on SearchItemVoucher { voucher { __typename ...VoucherContentFragment } } }"
  }
}
