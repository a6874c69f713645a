/*
 * Converts QuestionFragment.Subscribe between JSON and objects, reading keys in any order into
 * local variables and writing them back in the fixed order of RESPONSE_NAMES. Only id and action
 * are required. The two timestamps pass through the DateType Calendar adapter from
 * customScalarAdapters, wrapped in nullable(), so they may be absent or null. The caller opens and
 * closes the enclosing object.
 */
package app.feed12

import app.adapter2.QuestionSubscribeActionAdapter
import app.schema.DateType
import app.schema.QuestionSubscribeAction
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import java.util.Calendar

object NotificationStatusAdapter : Adapter<QuestionFragment.Subscribe> {

  private val RESPONSE_NAMES = listOf("id", "action", "acknowledged_time", "last_answered_time")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Subscribe {
    var id: String? = null
    var action: QuestionSubscribeAction? = null
    var acknowledged_time: Calendar? = null
    var last_answered_time: Calendar? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> action = QuestionSubscribeActionAdapter.fromJson(reader, customScalarAdapters)
        // With nullable(), a JSON null gives a null Calendar instead of reaching the date adapter.
        2 -> acknowledged_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader, customScalarAdapters)
        3 -> last_answered_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // The checks run in this order, so an empty object reports "id" as missing. missingField
          // throws, which is why id and action can be passed as non-null below while the
          // timestamps stay nullable.
          if (id == null) {
            missingField(reader, "id")
          }
          if (action == null) {
            missingField(reader, "action")
          }
          return QuestionFragment.Subscribe(
            id = id,
            action = action,
            acknowledged_time = acknowledged_time,
            last_answered_time = last_answered_time,
          )
        }
      }
    }
  }

  /**
   * Null timestamps are written as explicit JSON nulls, so all four keys always appear in the
   * output.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Subscribe) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("action")
    QuestionSubscribeActionAdapter.toJson(writer, customScalarAdapters, value.action)

    writer.name("acknowledged_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.acknowledged_time)
    writer.name("last_answered_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.last_answered_time)
  }
}
