/*
 * Describes the GraphQL operation that loads one page by id, together with its profile photo and
 * cover in four caller-chosen sizes. The constructor holds the five variables. c() returns
 * queryText, and d() passes this instance to ProfilePageVariablesAdapter, which writes the
 * variables as JSON. a() and e() return an adapter and a root field that the companion object
 * builds once. The parsed result is Data holding a nullable Page, which pairs __typename with a
 * PageFragment, and every class compares, hashes and prints by all of its fields.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.PageFragment
import app.graphql.adapter.PageFieldAdapter
import app.graphql.adapter.ProfilePageVariablesAdapter
import app.graphql2.PageQuery6
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Only four photo sizes are variables; the fullscreen sizes for both photo and cover are fixed
 * inside queryText, so changing them means editing the string, not adding an argument.
 */
class PageQuery(
  val pageId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize
) : n4.a1_2<PageQuery.Data> {
  override fun name(): String = "Page"


  /**
   * A fixed constant string, the same for every instance and independent of the variables.
   */
  override fun b(): String =
      "43d3d69d31cb7de4375c384ea6ab3a81216484a5fadcaf08405fff4a2ca78968"

  override fun c(): String = queryText

  /**
   * All five properties reach the request through ProfilePageVariablesAdapter.writeVariables,
   * which receives this query; withDefaultValues is passed through unchanged.
   */
  override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ProfilePageVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun a(): n4.a_2<Data> = adapter

  override fun e(): n4.r_2 = rootField

  /**
   * Every variable takes part, so two queries that differ only in sizeProfileCoverM are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageQuery) return false
    if (pageId != other.pageId) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeProfileCoverS != other.sizeProfileCoverS) return false
    if (sizeProfileCoverM != other.sizeProfileCoverM) return false
    return true
  }

  /**
   * Combines the five field hashes with multiplier 31 in declaration order, using the same fields
   * as equals so that equal queries hash alike; overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = pageId.hashCode()
    result = result*31 + sizeProfilePhotoS.hashCode()
    result = result*31 + sizeProfilePhotoM.hashCode()
    result = result*31 + sizeProfileCoverS.hashCode()
    result = result*31 + sizeProfileCoverM.hashCode()
    return result
  }

  override fun toString(): String =
      "PageQuery(pageId=$pageId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"

  companion object {
    val queryText: String =
        "query Page(${'$'}pageId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!) { page(id: ${'$'}pageId) { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"

    /**
     * Built once from PageFieldAdapter with a false flag and returned by a() for every instance.
     */
    private val adapter: n4.a_2<Data> = n4.b_2.d(PageFieldAdapter, false)

    /**
     * The root field is keyed "data" on the query type, and its selections come from PageQuery6
     * rather than from parsing queryText.
     */
    private val rootField: n4.r_2 = n4.r_2.a_2("data",
        FieldKeys.queryType).e(PageQuery6.INSTANCE.selections).c()
  }

  /**
   * page is nullable, so a response without a page still yields a Data object; hashCode returns 0
   * in that case.
   */
  class Data(val page: Page?) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (page != other.page) return false
      return true
    }

    override fun hashCode(): Int = page?.hashCode() ?: 0

    override fun toString(): String = "Data(page=$page)"
  }

  /**
   * __typename is kept beside PageFragment because the query selects __typename before the
   * PageFragment spread, and here both are non-null.
   */
  class Page(val __typename: String, val pageFragment: PageFragment) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false
      if (__typename != other.__typename) return false
      if (pageFragment != other.pageFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result*31 + pageFragment.hashCode()
      return result
    }

    override fun toString(): String = "Page(__typename=${__typename}, pageFragment=$pageFragment)"
  }
}
