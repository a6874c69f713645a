/*
 * Converts the mobile object of the interstitial ad query to and from JSON; it holds one required
 * "range" field. The range object goes through DataListAdapter9 unbuffered. A response that lacks
 * the key fails through missingField.
 */
package app.graphql.adapter

import app.graphql3.InterstitialAdQuery
import app.graphql3.InterstitialAdQuery.Range
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter22 : Adapter<InterstitialAdQuery.Mobile> {
  private val RESPONSE_NAMES = listOf(
      "range",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterstitialAdQuery.Mobile {
    var _range: Range? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() wrapper, so range is read as a non-null object.
        0 -> _range = DataListAdapter9.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only an absent key arrives here as null. missingField then throws, so Mobile is never built
    // without a range.
    val range = _range ?: missingField(reader, "range")
    return InterstitialAdQuery.Mobile(
        range = range,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterstitialAdQuery.Mobile) {
    writer.name("range")
    DataListAdapter9.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
