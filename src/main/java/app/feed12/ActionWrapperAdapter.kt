/*
 * Converts UserFragment.Hide to and from JSON through its single field "action", whose value is a
 * HideAction passed through CodeScalarAdapter in both directions.
 */
package app.feed12

import app.adapter2.CodeScalarAdapter
import app.schema.HideAction
import app.feed12.UserFragment.Hide
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object ActionWrapperAdapter : Adapter<Hide> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "action",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Hide
      {
    var action: HideAction? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is "action", the only entry in RESPONSE_NAMES. Any other result from selectName
        // breaks out of the loop.
        0 -> action = CodeScalarAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When no "action" name was read, missingField raises instead of returning, so Hide never gets
    // a null action.
    return Hide(
      action = action ?: missingField(reader, "action"),
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Hide,
  ) {
    writer.name("action")
    CodeScalarAdapter.toJson(writer, customScalarAdapters, value.action)
  }
}
