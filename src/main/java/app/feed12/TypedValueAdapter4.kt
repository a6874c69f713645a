/*
 * Reads and writes Activity2.Page2, which combines a __typename with an account fragment that
 * AccountAdapter2 parses from the same object. fromJson collects __typename, rewinds the reader
 * and has AccountAdapter2 re-read the object. writeTypedValue writes __typename, then
 * AccountAdapter2's fields, into the open object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedValueAdapter4 : Adapter<Activity2.Page2> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Activity2.Page2
  ) {
    writeTypedValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): Activity2.Page2 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, AccountAdapter2 would begin where the __typename loop stopped rather
    // than at the object's first field.
    reader.rewind()
    val pageOnAccountShortFragment = AccountAdapter2.fromJson(reader, customScalarAdapters)
    // Checked only after the fragment read, so a failure in AccountAdapter2 surfaces before a
    // missing __typename is reported.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return Activity2.Page2(__typename, pageOnAccountShortFragment)
  }


  fun writeTypedValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Activity2.Page2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AccountAdapter2.toJson(writer, customScalarAdapters, value.pageOnAccountShortFragment)
  }

}
