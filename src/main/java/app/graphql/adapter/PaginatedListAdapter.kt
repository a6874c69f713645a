/*
 * Reads and writes LocationFeedQuery.Range, a page made of an optional before value and a required
 * data list. data goes through n4.b_2.c(TypenameOwnerAdapter3, true) wrapped in n4.b_2.a. read and
 * write build that same chain, so data passes through identical adapters in both directions.
 */
package app.graphql.adapter

import app.graphql2.LocationFeedQuery

object PaginatedListAdapter : n4.a_2<LocationFeedQuery.Range> {
  private val RESPONSE_NAMES: List<String> = listOf("before", "data")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LocationFeedQuery.Range
  ) = write(writer, customScalarAdapters, value)

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      LocationFeedQuery.Range {
    var before: String? = null
    var data: List<LocationFeedQuery.Item>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // before uses n4.b_2.i and has no fallback at the return, so a missing key leaves it null,
        // unlike data.
        0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
        1 -> data =
            n4.b_2.a(n4.b_2.c(TypenameOwnerAdapter3,
                true)).a(reader, customScalarAdapters)

        else -> break
      }
    }

    return LocationFeedQuery.Range(
      before = before,
      data = data ?: n4.f_2.a(reader, "data")
    )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LocationFeedQuery.Range
  ) {
    val before = value.before
    writer.p0("before")
    // The before key is written even when its value is null, so it is always present in the
    // output.
    n4.b_2.i.b(writer, customScalarAdapters, before)
    val data = value.data
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(TypenameOwnerAdapter3,
        true)).d(writer, customScalarAdapters, data)
  }
}
