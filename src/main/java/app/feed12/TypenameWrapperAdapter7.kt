/*
 * Reads an Origin from JSON: its __typename, then a fragment parsed by FeedItemAdapter50 from the
 * same reader. Writing emits __typename and then hands the fragment to FeedItemAdapter50.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.feed12.FeedQueryData.Origin
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object TypenameWrapperAdapter7 : n4.a_2<Origin> {

    override fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Origin) = write(writer, customScalarAdapters, value)

    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Origin {
      var __typename: String? = null

      while(true) {
        when (reader.a1(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs after the key loop for every object, preceded by reader.m() like the fragment reads
      // in FeedItemAdapter20.
      val _feedItemFragment = reader.m()
          .let { FeedItemAdapter50.a(reader, customScalarAdapters) }

      // The __typename fallback to n4.f_2.a is evaluated only after the fragment has been read.
      return Origin(
        __typename = __typename ?: n4.f_2.a(reader, "__typename"),
        feedItemNorroVexFragment = _feedItemFragment
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Origin) {
        writer.p0("__typename")
        Adapters.StringAdapter.b(writer, customScalarAdapters, value.__typename)
        FeedItemAdapter50.accept(writer, customScalarAdapters, value.feedItemNorroVexFragment)
      }

    private val RESPONSE_NAMES = listOf("__typename")
}
