/*
 * Reads and writes LocationSectionHeaderQuery.See_more, an object made of __typename plus the
 * fields of a fragment handled by SourceLinkAdapter. resolve reads __typename, rewinds, and lets
 * the fragment adapter read the same object, so the fragment sees every key. accept writes
 * __typename and then the fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SourceLinkAdapter
import app.graphql3.LocationSectionHeaderQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter11 : Resolver<LocationSectionHeaderQuery.See_more> {
  private val responseNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSectionHeaderQuery.See_more {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object again, so start over.
    reader.rewind()
    val affiliateHotelSeeMoreFragment = SourceLinkAdapter.resolve(reader, customScalarAdapters)

    // This check runs after the fragment read, so any failure inside SourceLinkAdapter surfaces
    // before a missing __typename is reported.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return LocationSectionHeaderQuery.See_more(
        typename = typename,
        affiliateHotelSeeMoreFragment = affiliateHotelSeeMoreFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSectionHeaderQuery.See_more) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // No key is written before the fragment, so its output sits in this object next to __typename
    // instead of being nested.
    SourceLinkAdapter.toJson(writer, customScalarAdapters, value.affiliateHotelSeeMoreFragment)
  }
}
