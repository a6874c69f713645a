/*
 * Reads and writes ArticleCategoryRankFragment.Category as an object with three required string
 * keys: id, icon and name. fromJson collects the keys in any order and then checks each one for
 * presence, throwing through missingField on the first one absent. writeValue writes them back in
 * list order.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object IdIconNameAdapter : Adapter<ArticleCategoryRankFragment.Category> {
  /**
   * Positions 0 to 2 are the values selectName returns and must line up with the when branches
   * below.
   */
  private val RESPONSE_NAMES = listOf("id", "icon", "name")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCategoryRankFragment.Category) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCategoryRankFragment.Category {
    var id: String? = null
    var icon: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checks run in id, icon, name order, and missingField does not return. So when both icon and
    // name are absent, the error names icon only.
    if (id == null) {
      missingField(reader, "id")
    }
    if (icon == null) {
      missingField(reader, "icon")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    return ArticleCategoryRankFragment.Category(
        id = id,
        icon = icon,
        name = name
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleCategoryRankFragment.Category,
  ) {
    // StringAdapter takes a non-null String, which the presence checks in fromJson guarantee for
    // values that came from JSON.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
