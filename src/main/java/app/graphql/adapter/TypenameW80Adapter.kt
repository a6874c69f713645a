/*
 * Converts InterstitialAdQuery.SizeM, a __typename string plus a photo fragment read from the same
 * JSON object. resolve gets __typename in a first pass, rewinds, and lets PhotoAdapter8 parse the
 * fragment from the object's start. writeValue writes __typename and then calls
 * PhotoAdapter8.toJson for the fragment fields, and accept just forwards to writeValue.
 */
package app.graphql.adapter

import app.feed12.PhotoAdapter8
import app.graphql3.InterstitialAdQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameW80Adapter : Resolver<InterstitialAdQuery.SizeM> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InterstitialAdQuery.SizeM
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InterstitialAdQuery.SizeM {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Begin inline fragment
    reader.rewind()
    // Runs on the rewound reader, so PhotoAdapter8 starts again from the first key of the object.
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    // End inline fragment
    if (typename == null) {
      fail(reader, "__typename")
    }
    return InterstitialAdQuery.SizeM(
      __typename = typename!!,
      photoFragment = photoFragment
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InterstitialAdQuery.SizeM
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
