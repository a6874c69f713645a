/*
 * Chooses how to read or write a SearchLocationItem by its concrete kind. resolve reads the type
 * name and hands the reader to one of two adapters, and writeValue picks the adapter from the
 * value's class.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object SearchItemLocationAdapter : Resolver<SearchLocationItem> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchLocationItem {
    val typename = reader.readTypename()

    // Only the exact type name SearchItemLocationPOI goes to TeaserAdapter; any other name is read
    // by SearchLocationItemAdapter.
    return if (typename == "SearchItemLocationPOI") {
      TeaserAdapter.readTeaser(reader, customScalarAdapters, typename)
    } else {
      SearchLocationItemAdapter.readLocationItem(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationItem) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationItem) {
    when (value) {
      is SearchItemLocationPOIFragment-> {
        TeaserAdapter.writeTeaser(writer, customScalarAdapters, value)
      }

      is OtherSearchItemLocationFragment -> {
        SearchLocationItemAdapter.writeLocationItem(writer, customScalarAdapters, value)
      }
    }
  }
}
