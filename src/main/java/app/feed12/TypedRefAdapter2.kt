package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedRefAdapter2 : Adapter<PageStatFragment.StatPage> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageStatFragment.StatPage {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // Returning to the object start gives AccountAdapter the full object, typename
          // included.
          reader.rewind()
          break
        }
      }
    }

    val pageFragment = AccountAdapter.fromJson(reader, customScalarAdapters)

    // Checked only after AccountAdapter has read, so its errors surface first.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return PageStatFragment.StatPage(typename, pageFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageStatFragment.StatPage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
	// AccountAdapter writes its fields into the same object right after typename, with no
	// nesting.
	AccountAdapter.toJson(writer, customScalarAdapters, value.pageFragment)
  }
}
