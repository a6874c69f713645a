/*
 * Maps the explore menus query data to and from JSON; its one field is required and is parsed as a
 * nested object by EventRangeAdapter.
 */
package app.graphql.adapter

import app.graphql3.ExploreMenusQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ExploreMenusAdapter : Adapter<ExploreMenusQuery.Data> {
  private val RESPONSE_NAMES = listOf(
      "explore_menus",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExploreMenusQuery.Data {
    var exploreMenus: ExploreMenusQuery.Explore_menus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the nullable fields in the other adapters, this object is read without a nullable
        // wrapper, which matches the non-null Explore_menus type.
        0 -> exploreMenus = EventRangeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appears, exploreMenus stays null and missingField throws instead of
    // building Data.
    return ExploreMenusQuery.Data(
      explore_menus = exploreMenus ?: missingField(reader, "explore_menus")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExploreMenusQuery.Data,
  ) {
    writer.name("explore_menus")
    EventRangeAdapter.obj().toJson(writer, customScalarAdapters, value.explore_menus)
  }
}
