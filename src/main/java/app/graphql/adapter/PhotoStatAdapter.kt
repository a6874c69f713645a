/*
 * Converts InterstitialAdQuery.Item to and from four fields: id, stat_target and url as strings,
 * and photos as an object handled by MobileAdapter. Each index from reader.a1 is matched against
 * its position in RESPONSE_NAMES. Reordering that list without the when branches would store
 * values in the wrong variables, for example index 1 would then land in a different field than
 * stat_target.
 */
package app.graphql.adapter

import app.graphql3.InterstitialAdQuery

internal object PhotoStatAdapter : n4.a_2<InterstitialAdQuery.Item> {
  private val RESPONSE_NAMES = listOf("id", "stat_target", "photos", "url")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InterstitialAdQuery.Item {
    var id: String? = null
    var statTarget: String? = null
    var photos: InterstitialAdQuery.Photos? = null
    var url: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> statTarget = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> photos = n4.b_2.c(MobileAdapter).a(reader, customScalarAdapters)
        3 -> url = n4.b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, stat_target and photos each fall back to n4.f_2.a with their own field name when they
    // were not read. url, read through n4.b_2.i, is passed on even when it is null.
    return InterstitialAdQuery.Item(
      id = id ?: n4.f_2.a(reader, "id"),
      stat_target = statTarget ?: n4.f_2.a(reader, "stat_target"),
      photos = photos ?: n4.f_2.a(reader, "photos"),
      url = url,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InterstitialAdQuery.Item
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    writer.p0("photos")
    n4.b_2.c(MobileAdapter).b(writer, customScalarAdapters, value.photos)
    writer.p0("url")
    n4.b_2.i.b(writer, customScalarAdapters, value.url)
  }
}
