/*
 * Reads and writes TopicShortFragment.SizeS, which pairs a __typename with photo fragment data.
 * resolve collects __typename, rewinds, then lets PhotoAdapter8 read the fragment from the same
 * object.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SizeMAdapter2 : Resolver<TopicShortFragment.SizeS> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicShortFragment.SizeS {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again, from its start.
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    // A missing __typename goes to CoroutineFailures.fail with the reader and the field name. The
    // fragment result is used as returned.
    return TopicShortFragment.SizeS(
        __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
        photoFragment = photoFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicShortFragment.SizeS
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // The fragment's fields are written straight into the current object after __typename, with no
    // key of their own.
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
