/*
 * Describes a GraphQL query that searches locations by keyword within a scope and returns one page
 * of results. The constructor holds the variables, which d passes to SearchInputWriter together
 * with this instance. a and e return companion values built from SearchLocationAdapter and
 * SearchLocationQuery2, and every instance shares them. The response runs from SearchLocationData
 * through SearchLocationResult to SearchRange, whose entries are SearchItemNode values each
 * holding a SearchLocationItem.
 */
package app.graphql3

import app.feed12.SearchLocationItem
import app.graphql.adapter.SearchInputWriter
import app.graphql.adapter.SearchLocationAdapter
import app.graphql2.SearchLocationQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.SearchLocationScope
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * keyword, scope and limit are plain values for required variables in the document, while beforeId
 * is wrapped in y0_2 and is optional. sizeProfilePhotoS only sizes the single location photo
 * selected in LocationShortFragment.
 */
class SearchLocationByKeywordQuery(
  val keyword: String,
  val scope: SearchLocationScope,
  val beforeId: y0_2<String?>,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
) : a1_2<SearchLocationByKeywordQuery.SearchLocationData> {
  override fun a(): a_2<SearchLocationData> {
    return Companion.resolver
  }

  override fun b(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  /**
   * Writes nothing itself, so a new constructor field also needs handling in SearchInputWriter and
   * a declaration in QUERY_DOCUMENT.
   */
  override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean) {
    SearchInputWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = Companion.responseField

  /**
   * Compares all five constructor values after an identity shortcut, the same set that hashCode
   * folds.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is SearchLocationByKeywordQuery) return false
    if(keyword != other.keyword) return false
    if(scope != other.scope) return false
    if(beforeId != other.beforeId) return false
    if(limit != other.limit) return false
    if(sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  /**
   * limit is an Int, so it is added directly rather than through hashCode. For example, keyword
   * hash 1 and scope hash 2 give 31*1+2 = 33 before beforeId is folded in.
   */
  override fun hashCode(): Int {
    var result = keyword.hashCode()
    result = 31 * result + scope.hashCode()
    result = 31 * result + beforeId.hashCode()
    result = 31 * result + limit
    result = 31 * result + sizeProfilePhotoS.hashCode()
    return result
  }

  override fun name(): String = "SearchLocationByKeyword"

  override fun toString(): String =
      "SearchLocationByKeywordQuery(keyword=$keyword, scope=$scope, beforeId=$beforeId, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS)"

  /**
   * Root of the response; search_location is non-null here, unlike the article root of the comment
   * query.
   */
  class SearchLocationData(
    val search_location: SearchLocationResult,
  ) : a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is SearchLocationData) return false
      if(search_location != other.search_location) return false
      return true
    }

    override fun hashCode(): Int = search_location.hashCode()

    override fun toString(): String = "Data(search_location=$search_location)"
  }

  class SearchLocationResult(
    val range: SearchRange,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is SearchLocationResult) return false
      if(range != other.range) return false
      return true
    }

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = "Search_location(range=$range)"
  }

  /**
   * before comes back from the same range field that takes beforeId as its before argument, and no
   * after is selected. Entries in data may be null, so readers must handle null items.
   */
  class SearchRange(
    val before: String?,
    val data: List<@JvmSuppressWildcards SearchItemNode?>,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is SearchRange) return false
      if(before != other.before) return false
      if(data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      var result = before?.hashCode() ?: 0
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * In the document, location is selected only on SearchItemLocationPOI, so other item types carry
   * just __typename, id and stat_target inside the fragment.
   */
  class SearchItemNode(
    val __typename: String,
    val searchItemLocationFragment: SearchLocationItem,
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is SearchItemNode) return false
      if(__typename != other.__typename) return false
      if(searchItemLocationFragment != other.searchItemLocationFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + searchItemLocationFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Data1(__typename=$__typename, searchItemLocationFragment=$searchItemLocationFragment)"
  }

  companion object {
    const val OPERATION_ID: String =
        "4466ccec801c616adb1c049b10a4b17eac2c215f662652d32330bd15892b7d89"

    /**
     * Document returned by c: the query plus PhotoFragment, LocationShortFragment,
     * LocationFragment and SearchItemLocationFragment. photos use range(limit: 1), so at most one
     * photo per location is requested.
     */
    const val QUERY_DOCUMENT: String =
        "query SearchLocationByKeyword(\$keyword: String!, \$scope: SearchLocationScope!, \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!) { search_location(scope: \$scope, keyword: \$keyword) { range(before: \$beforeId, limit: \$limit) { before data { __typename ...SearchItemLocationFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }  fragment SearchItemLocationFragment on SearchItem { __typename id stat_target ... on SearchItemLocationPOI { location { __typename ...LocationFragment } } }"

    /**
     * Built once in the companion and returned by a for every instance.
     */
    private val resolver: a_2<SearchLocationData> = b_2.d(SearchLocationAdapter, false)

    /**
     * Root field named data of FieldKeys.queryType, with selections from SearchLocationQuery2,
     * returned by e.
     */
    private val responseField: r_2 = r_2.a_2("data",
        FieldKeys.queryType).e(app.graphql2.SearchLocationQuery2.INSTANCE.selections()).c()
  }
}
