/*
 * Reads and writes an Agency, which is its own "__typename" plus a spread fragment. On read,
 * PageAdapter11 reads that fragment from the same object after a rewind, and on write
 * PageAdapter11 writes it after the typename.
 */
package app.feed12

import app.feed12.NotificationAgencyRequestFragment.Agency
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.failBlock
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReferenceFragmentAdapter : Resolver<Agency> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Agency {
    var typename: String? = null
    while (true) {
      // Only index 0 continues the loop; any other selectName result stops it.
      if (reader.selectName(RESPONSE_KEYS) != 0) {
        break
      }
      typename = StringAdapter.resolve(reader, customScalarAdapters)
    }
    // The spread fragment reads the same object again from its start.
    reader.rewind()
    val agencyPageBusinessFragment =
        PageAdapter11.resolve(reader,
            customScalarAdapters)
    // Checked after the spread read, so a missing "__typename" is reported only after
    // PageAdapter11 has run.
    if (typename == null) {
      failBlock(reader, "__typename")
    }
    return Agency(typename, agencyPageBusinessFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Agency,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Writes names and values only, into an object the caller has opened.
   */
  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Agency,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PageAdapter11.write(writer, customScalarAdapters,
        value.agencyPageBusinessFragment)
  }
}
