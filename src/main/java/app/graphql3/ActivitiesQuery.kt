/*
 * Describes a GraphQL query that reads a list of activity records, each with an id, a logged time
 * and type-specific details selected through ActivityFragment. The data class holds the six
 * variables. Its overrides return the operation's name, text, persisted id, response adapter and
 * root field, and write the variables. The companion owns the query text and two values built once
 * for all instances. The nested classes mirror the response from data down to each activity node.
 */
package app.graphql3

import app.feed12.Activity2
import app.graphql.adapter.ActivitiesAdapter
import app.graphql.adapter.ActivitiesQueryVariablesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * As a data class, two queries built with the same six values are equal and hash alike. beforeId
 * and limit are wrapped in n4.y0_2 with nullable types, matching the optional ID and Int declared
 * in the query text. The four PhotoSize values are non-null, like their PhotoSize! declarations.
 */
public data class ActivitiesQuery(
  public val beforeId: n4.y0_2<String?>,
  public val limit: n4.y0_2<Int?>,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizePostTeaserM: PhotoSize,
  public val sizePhotoM: PhotoSize,
) : n4.a1_2<ActivitiesQuery.ActivitiesData> {
  /**
   * Matches the operation name written after "query" in queryText.
   */
  override fun name(): String = "Activities"

  // Operation document
  override fun c(): String = ActivitiesQueryText.queryText()

  // Persisted operation id
  override fun b(): String = "26b9ec18488a4ae2284398980b54ea46962bf99a76ef06fb2159b981d137da46"

  // Response adapter
  override fun a(): n4.a_2<ActivitiesData> = ActivitiesQueryText.responseAdapter

  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaults: Boolean) {
    // Passes this whole instance to ActivitiesQueryVariablesAdapter and forwards withDefaults
    // unchanged; the query text declares six variables under the same names as this class's
    // properties.
    ActivitiesQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  // Root "data" field with its selections
  override fun e(): n4.r_2 = ActivitiesQueryText.dataField

  /**
   * Typed root of the decoded response; activities maps to the single top-level field selected in
   * queryText.
   */
  public data class ActivitiesData(
    public val activities: Activities,
  ) : n4.a1_2.a_2

  /**
   * Wraps the one range selection, whose before and limit arguments are bound to $beforeId and
   * $limit.
   */
  public data class Activities(
    public val range: ActivitiesRange,
  )

  /**
   * before is nullable and holds the range's before field, the same name as the argument that
   * beforeId feeds; data holds one node per item in the range's data list.
   */
  public data class ActivitiesRange(
    public val before: String?,
    public val data: List<ActivityNode>,
  )

  /**
   * Pairs the concrete type name with the fields ActivityFragment selects, mirroring "__typename
   * ...ActivityFragment" in each data item. Which inline branch of that fragment applies
   * (ActivityFollow, ActivityReaction, ActivityBookmark, ActivityComment, ActivitySubscribe or
   * ActivityReview) follows from that type name.
   */
  public data class ActivityNode(
    public val __typename: String,
    public val activityFragment: Activity2,
  )

  /**
   * Its private values are built once, when the companion is first initialized, and shared by
   * every ActivitiesQuery instance, so they read no per-instance variables.
   */
  public companion object ActivitiesQueryText {
    /**
     * Selections come from app.graphql2.ActivitiesQuery.INSTANCE, an object in another package
     * that shares this class's simple name; they are placed under the query root type from
     * FieldKeys.
     */
    private val dataField: n4.r_2 =
        n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.ActivitiesQuery.INSTANCE.selections).c()

    /**
     * Built once around ActivitiesAdapter and returned by a() for every instance.
     */
    private val responseAdapter: n4.a_2<ActivitiesData> = n4.b_2.d(ActivitiesAdapter, false, 1, null)

    /**
     * Each ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
     * template; "${'$'}limit" becomes $limit in the text. Fragment definitions follow the
     * operation, each separated by two spaces. sizeProfilePhotoS and sizeProfilePhotoM size
     * account, topic and location photos, sizePostTeaserM sizes QuestionTeaserFragment photos, and
     * sizePhotoM sizes the review photo. QuestionFragment's fullscreen size is fixed as s1200x0
     * rather than taken from a variable.
     */
    public fun queryText(): String =
        "query Activities(${'$'}beforeId: ID, ${'$'}limit: Int, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { activities { range(before: ${'$'}beforeId, limit: ${'$'}limit) { before data { __typename ...ActivityFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } location { id name } }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment ActivityFragment on Activity { __typename id logged_time ... on ActivityFollow { page { __typename ...PageOnAccountFragment } user { __typename ...UserOnAccountFragment } topic { __typename ...TopicShortFragment } } ... on ActivityReaction { reaction_action article { id teaser { title } creator { __typename ...AccountShortFragment } } comment { id content parent { id } article { id } creator { __typename ...AccountShortFragment } } series { id profile { title } page { __typename ...PageOnAccountShortFragment } } } ... on ActivityBookmark { article { id teaser { title } creator { __typename ...AccountShortFragment } } series { id profile { title } page { __typename ...PageOnAccountShortFragment } } location { __typename ...LocationFragment } } ... on ActivityComment { comment { id block content creator { __typename ...AccountShortFragment } article { id creator { __typename ...AccountShortFragment } } parent { id block creator { __typename ...AccountShortFragment } } } } ... on ActivitySubscribe { question { __typename ...QuestionFragment } } ... on ActivityReview { review { __typename ...ReviewLocationFragment location { __typename ...LocationFragment } } } }"
  }
}
