/*
 * Reads and writes the polymorphic search item by choosing a concrete reader from the JSON
 * typename and a concrete writer from the value's class.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object SearchItemAdapter4 : Adapter<SearchItem> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem {
    val typename = reader.readTypename()

    // The typename is passed on so each reader can store it. Any typename besides the three listed
    // falls through to SearchItemAdapter2, so unknown types still produce a result.
    return when (typename) {
      "SearchItemPage" -> SearchItemPageSearchItemAccountFragmentAdapter.readSearchItem(reader, customScalarAdapters, typename)
      "SearchItemPageSponsor" -> SearchItemAdapter5.read(reader, customScalarAdapters, typename)
      "SearchItemUser" -> SearchItemAdapter6.read(reader, customScalarAdapters, typename)
      else -> SearchItemAdapter2.read(reader, customScalarAdapters, typename)
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem) {
    // The writer is picked by the value's class, not by its stored typename.
    // SearchItemAccountFragment values go to SearchItemAdapter6, which also reads SearchItemUser.
    when (value) {
      is SearchItemAccountFragment -> SearchItemAdapter6.write(writer, customScalarAdapters, value)
      is SearchItemPageSearchItemAccountFragment -> SearchItemPageSearchItemAccountFragmentAdapter.writeSearchItem(writer, customScalarAdapters, value)
      is SearchItemPageSponsorSearchItemAccountFragment -> SearchItemAdapter5.write(writer, customScalarAdapters, value)
      is OtherSearchItemAccountFragment -> SearchItemAdapter2.write(writer, customScalarAdapters, value)
    }
  }
}
