/*
 * Handles the SizeM object of the series header query, pairing a required __typename with a
 * PhotoFragment. Reading collects __typename in a loop, calls reader.m(), then has PhotoAdapter8
 * resolve the photo fields from the same reader. Writing mirrors this by calling
 * PhotoAdapter8.toJson after the __typename key.
 */
package app.graphql.adapter

import app.feed12.PhotoAdapter8
import app.feed12.PhotoFragment
import app.graphql3.SeriesHeaderWatcherQuery

internal object TypenameWrapperAdapter20 : n4.a_2<SeriesHeaderWatcherQuery.SizeM> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SeriesHeaderWatcherQuery.SizeM {
    var typename: String? = null
    val photoFragment: PhotoFragment
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // This call stays between the typename loop and fragment resolution.
    reader.m()
    photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return SeriesHeaderWatcherQuery.SizeM(
      __typename = typename,
      photoFragment = photoFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SeriesHeaderWatcherQuery.SizeM,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment is written with no key of its own, right after __typename.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
