/*
 * Parses and writes the top-level data for the home menus query, whose single home_menus field is
 * required. The nested object is handed to RangeInfoAdapter through obj() without true, so it is
 * not buffered first. Reading fails if the key never appears.
 */
package app.graphql.adapter

import app.graphql3.HomeMenusQuery.Data
import app.graphql3.HomeMenusQuery.Home_menus
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object HomeMenusAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "home_menus",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _homeMenus: Home_menus? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() wrapper because home_menus is non-null in Data.
        0 -> _homeMenus = RangeInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the loop ends without the key, missingField throws rather than building Data with no
    // menus.
    val homeMenus = _homeMenus ?: missingField(reader, "home_menus")
    return Data(
        home_menus = homeMenus,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("home_menus")
    // Mirrors fromJson, using the same field name and the same unbuffered adapter chain, so a
    // value written here reads back the same way.
    RangeInfoAdapter.obj().toJson(writer, customScalarAdapters, value.home_menus)
  }
}
