/*
 * Converts the Pin selection of TopicShortWithIntroductionFragment to and from JSON. It reads and
 * writes the single field "action", and IdentifierScalarAdapter handles that field's value.
 */
package app.feed12

import app.adapter2.IdentifierScalarAdapter
import app.schema.PinAction
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object ActionFieldAdapter2 : Adapter<TopicShortWithIntroductionFragment.Pin> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "action",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicShortWithIntroductionFragment.Pin {
    var action: PinAction? = null
    while (true) {
      // selectName gives the position of the current name in RESPONSE_NAMES, so 0 means "action".
      // Any other result ends the loop. If "action" comes more than once, the last value read
      // wins.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> action = IdentifierScalarAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no action was read, missingField throws, so a TopicShortWithIntroductionFragment.Pin is never built with a null action.
    return TopicShortWithIntroductionFragment.Pin(
      action = action ?: missingField(reader, "action"),
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicShortWithIntroductionFragment.Pin,
  ) {
    // Only the field name and its value are written here, so an enclosing object must already be
    // open on the writer.
    writer.name("action")
    IdentifierScalarAdapter.toJson(writer, customScalarAdapters, value.action)
  }
}
