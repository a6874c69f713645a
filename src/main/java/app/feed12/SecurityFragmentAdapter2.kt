/*
 * Reads and writes LocationShortFragment field by field. Method a turns each index reader.a1
 * returns for RESPONSE_NAMES into a local and stops at the first index with no branch. It then
 * passes the names of missing required fields to n4.f_2.a and calls the constructor in
 * RESPONSE_NAMES order. Method b writes every name followed by its value in that same order.
 * Status goes through LocationIdAdapter rather than the n4.b_2 helpers.
 */
package app.feed12

import app.adapter2.LocationIdAdapter
import app.schema.LocationStatusEnum

object SecurityFragmentAdapter2 : n4.a_2<LocationShortFragment> {
  /**
   * Both methods rely on these positions: index 0 is id, index 9 is categories and index 10 is
   * page. Inserting a name shifts every later branch and the write order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "stat_target", "status",
      "coordinate", "name", "bookmark", "photos", "share", "auth", "categories", "page")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      LocationShortFragment {
    // Every local starts null, so a field absent from the input stays null. A name seen twice
    // keeps its last value.
    var id: String? = null
    var statTarget: String? = null
    var status: LocationStatusEnum? = null
    var coordinate: LocationShortFragment.Coordinate? = null
    var name: String? = null
    var bookmark: LocationShortFragment.Bookmark? = null
    var photos: LocationShortFragment.Photos? = null
    var share: LocationShortFragment.Share? = null
    var auth: LocationShortFragment.Auth? = null
    var categories: LocationShortFragment.Categories? = null
    var page: LocationShortFragment.Page? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> statTarget = n4.b_2.a.a(reader, customScalarAdapters)
        // Status comes back as LocationStatusEnum from LocationIdAdapter, and b writes it back
        // through the same adapter.
        2 -> status = LocationIdAdapter.a(reader, customScalarAdapters)
        3 -> coordinate = n4.b_2.b(n4.b_2.d(CoordinatesAdapter,
            false)).a(reader, customScalarAdapters)
        4 -> name = n4.b_2.a.a(reader, customScalarAdapters)
        5 -> bookmark = n4.b_2.b(n4.b_2.d(ActionAdapter6,
            false)).a(reader, customScalarAdapters)
        6 -> photos = n4.b_2.b(n4.b_2.d(RangeAdapter13,
            false)).a(reader, customScalarAdapters)
        7 -> share = n4.b_2.b(n4.b_2.d(UrlQueryDataAdapter,
            false)).a(reader, customScalarAdapters)
        8 -> auth = n4.b_2.b(n4.b_2.d(FeedbackPermissionsAdapter,
            false)).a(reader, customScalarAdapters)
        // Among the object fields, only categories skips the outer n4.b_2.b wrapper, which matches
        // it being one of the required checks below.
        9 -> categories = n4.b_2.d(RangeAdapter7, false).a(reader, customScalarAdapters)
        10 -> page = n4.b_2.b(n4.b_2.d(IdAdapter3, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Five fields are checked: id, stat_target, status, name and categories. The other six may go
    // to the constructor as null.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (statTarget == null) {
      n4.f_2.a(reader, "stat_target")
    }
    if (status == null) {
      n4.f_2.a(reader, "status")
    }
    if (name == null) {
      n4.f_2.a(reader, "name")
    }
    if (categories == null) {
      n4.f_2.a(reader, "categories")
    }
    return LocationShortFragment(id, statTarget, status, coordinate, name, bookmark, photos, share,
        auth, categories, page)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      `value`: LocationShortFragment) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    // Writes the stat_target property, which a fills from its statTarget local.
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    writer.p0("status")
    LocationIdAdapter.b(writer, customScalarAdapters, value.status)
    writer.p0("coordinate")
    n4.b_2.b(n4.b_2.d(CoordinatesAdapter, false)).b(writer, customScalarAdapters,
        value.coordinate)
    writer.p0("name")
    n4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.p0("bookmark")
    n4.b_2.b(n4.b_2.d(ActionAdapter6, false)).b(writer, customScalarAdapters,
        value.bookmark)
    writer.p0("photos")
    n4.b_2.b(n4.b_2.d(RangeAdapter13, false)).b(writer, customScalarAdapters, value.photos)
    writer.p0("share")
    n4.b_2.b(n4.b_2.d(UrlQueryDataAdapter, false)).b(writer, customScalarAdapters,
        value.share)
    writer.p0("auth")
    n4.b_2.b(n4.b_2.d(FeedbackPermissionsAdapter, false)).b(writer, customScalarAdapters,
        value.auth)
    writer.p0("categories")
    // Categories is written without the outer n4.b_2.b wrapper, mirroring how a reads it.
    n4.b_2.d(RangeAdapter7, false).b(writer, customScalarAdapters, value.categories)
    writer.p0("page")
    n4.b_2.b(n4.b_2.d(IdAdapter3, false)).b(writer, customScalarAdapters, value.page)
  }
}
