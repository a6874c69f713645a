/*
 * Reads and writes a search stat page as its __typename plus the fields AccountAdapter reads from
 * the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedRefAdapter2 : Adapter<SearchStatItem.Page> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchStatItem.Page {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // Returning to the object start lets AccountAdapter read every field, including those
          // before the point where the loop stopped.
          reader.rewind()
          break
        }
      }
    }

    val pageFragment = AccountAdapter.fromJson(reader, customScalarAdapters)

    // This check runs after AccountAdapter has read the object, and missingField throws.
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SearchStatItem.Page(__typename, pageFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchStatItem.Page) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
	// The account fields are written into the same object right after __typename, without braces
	// of their own.
	AccountAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
