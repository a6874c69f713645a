/*
 * Describes a paged GraphQL query over recent_locations that fetches up to limit entries before an
 * optional cursor, each as a typename plus a LocationFragment. The instance holds the three
 * variables and, in d, hands itself to VariablesAdapter.writeVariables. The companion holds the
 * shared document, adapter and field tree. Results nest as Data, Recent_locations, Range and a
 * list of Data1, following recent_locations, range and data in the document; sizeProfilePhotoS
 * only sets the size of the first photo of each location.
 */
package app.graphql3

import app.graphql.adapter.RecentLocationsAdapter
import app.graphql.adapter.VariablesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize

class RecentLocationsQuery(
  val beforeId: n4.y0_2<String?> = n4.y0_2.a_2,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
) : n4.a1_2<RecentLocationsQuery.Data> {
  override fun a(): n4.a_2<Data> = RecentLocationsQuery.Companion.responseAdapter

  override fun b(): String = "f55b4695d07946c63e859174ca1b4addba37af6008802e7ce5e37b46614e06e5"

  override fun c(): String = RecentLocationsQuery.Companion.getDocument()

  override
      fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // Passes the whole instance, so all three properties reach the writer through this one call.
    VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 = RecentLocationsQuery.Companion.responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is RecentLocationsQuery) {
      return false
    }

    val that: RecentLocationsQuery = other

    if (beforeId != that.beforeId) {
      return false
    }

    if (limit != that.limit) {
      return false
    }

    // sizeProfilePhotoS is compared by reference (!==), while beforeId and limit use value
    // equality.
    if (sizeProfilePhotoS !== that.sizeProfilePhotoS) {
      return false
    }

    return true
  }

  override
      /**
       * For example, with a beforeId hash of 7, a limit of 20 and a size hash of 3: (7*31+20)*31+3
       * = 237*31+3 = 7350. Overflow wraps silently.
       */
      fun hashCode(): Int = (beforeId.hashCode() * 31 + limit) * 31 + sizeProfilePhotoS.hashCode()

  override fun name(): String = "RecentLocations"

  override
      fun toString(): String = "RecentLocationsQuery(beforeId=${beforeId}, limit=${limit}, sizeProfilePhotoS=${sizeProfilePhotoS})"

  /**
   * One location in range.data. __typename is stored beside the fragment because the document
   * selects it before spreading LocationFragment.
   */
  class Data1(
    val __typename: String,
    val locationFragment: app.feed12.LocationFragment,
  ) {
    override
        fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data1) {
        return false
      }

      val that: Data1 = other

      if (__typename != that.__typename) {
        return false
      }

      if (locationFragment != that.locationFragment) {
        return false
      }

      return true
    }

    override
        fun hashCode(): Int = __typename.hashCode() * 31 + locationFragment.hashCode()

    override
        fun toString(): String = "Data1(__typename=${__typename}, locationFragment=${locationFragment})"
  }

  class Data(
    val recent_locations: Recent_locations,
  ) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      val that: Data = other

      if (recent_locations != that.recent_locations) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = recent_locations.hashCode()

    override fun toString(): String = "Data(recent_locations=${recent_locations})"
  }

  /**
   * Holds the page of locations in server order. Equality is order-sensitive, and an empty page
   * equals any other empty page.
   */
  class Range(
    val data: List<Data1>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Range) {
        return false
      }

      val that: Range = other

      if (data != that.data) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "Range(data=${data})"
  }

  class Recent_locations(
    val range: Range,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Recent_locations) {
        return false
      }

      val that: Recent_locations = other

      if (range != that.range) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = "Recent_locations(range=${range})"
  }

  companion object {
    fun getDocument(): String =
        "query RecentLocations(\$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!) { recent_locations { range(before: \$beforeId, limit: \$limit) { data { __typename ...LocationFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }"

    private val responseAdapter: n4.a_2<Data> = n4.b_2.d(RecentLocationsAdapter,
        false)

    /**
     * Built once, labelled data and typed by FieldKeys.queryType, with selections from
     * app.graphql2.RecentLocationsQuery.INSTANCE.selections.
     */
    private val responseFields: n4.r_2 =
    n4.r_2.a_2("data",
        FieldKeys.queryType).e(app.graphql2.RecentLocationsQuery.INSTANCE.selections).c()
  }
}
