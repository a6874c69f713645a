/*
 * Chooses how to read or write a SearchStatItem according to its concrete kind. Reading dispatches
 * on the JSON __typename, and writing dispatches on the Kotlin subtype of the value. Each kind
 * uses one adapter for both directions.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object SearchStatItemAdapter : Resolver<SearchStatItem> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchStatItem {
    val typename = reader.readTypename()
    // Only the exact strings SearchItemUser and SearchItemPage get their own adapters. Any other
    // typename, for example SearchItemQuestion, falls through to SearchItemAdapter3.fromJson. Each
    // adapter receives the typename that was already read.
    return when {
      typename == "SearchItemUser" -> SearchItemPageAdapter.read(reader, customScalarAdapters, typename)
      typename == "SearchItemPage" -> SearchResultAdapter4.read(reader, customScalarAdapters, typename)
      else -> SearchItemAdapter3.fromJson(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchStatItem) {
    when (value) {
      is SearchItemUserSearchItemHomeMenusFragment -> SearchItemPageAdapter.write(writer, customScalarAdapters, value)
      is SearchItemPageSearchItemHomeMenusFragment -> SearchResultAdapter4.write(writer, customScalarAdapters, value)
      is OtherSearchItemHomeMenusFragment -> SearchItemAdapter3.toJson(writer, customScalarAdapters, value)
    }
  }
}
