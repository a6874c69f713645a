/*
 * Converts the engagement stat object between JSON and NorteViaFragment.Stat, matching keys to
 * RESPONSE_NAMES by index. fromJson collects the nested click object and the nullable reach
 * integer, then requires click; toJson writes both pairs into an object the caller has already
 * opened.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object EngagementAdapter: Adapter<NorteViaFragment.Stat> {
  private val RESPONSE_NAMES = listOf(
    "click",
    "reach")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NorteViaFragment.Stat {
    var click: NorteViaFragment.Click? = null
    var reach: Int? = null
    // The loop ends once selectName gives an index outside the list; a repeated key overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> click = ShareAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> reach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so a response without click fails here, while an absent reach simply
    // stays null.
    if (click == null) {
      missingField(reader, "click")
    }

    return NorteViaFragment.Stat(
      click = click,
      reach = reach
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorteViaFragment.Stat) {
    writer.name("click")
    ShareAdapter.obj().toJson(writer, customScalarAdapters, value.click)
    writer.name("reach")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.reach)
  }
}
