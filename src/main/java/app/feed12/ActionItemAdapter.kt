/*
 * Converts one JSON object to and from a QuestionSubscribeFragment by matching five known keys.
 * resolve stores each field in a local as its key appears, in any order, and then checks the three
 * required fields before it builds the result. accept writes all five keys back in a fixed order.
 * It uses the same nested, action and date adapters as resolve, so a value goes through the same
 * conversions in both directions.
 */
package app.feed12

import app.adapter2.QuestionSubscribeActionAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.Adapters.nullable
import app.coroutine.context.Adapters.obj
import app.coroutine.context.fail
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import app.schema.QuestionSubscribeAction
import java.util.Calendar

object ActionItemAdapter : Resolver<QuestionSubscribeFragment> {
  /**
   * The order of this list matters: selectName gives a position in it, and the when branches in
   * resolve map positions 0 to 4 onto fields.
   */
  private val FIELD_KEYS = listOf("id", "question", "action", "acknowledged_time", "last_answered_time")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSubscribeFragment {
    var id: String? = null
    var question: QuestionSubscribeFragment.Question2? = null
    var action: QuestionSubscribeAction? = null
    var acknowledgedTime: Calendar? = null
    var lastAnsweredTime: Calendar? = null

    // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop ends
    // at the first result outside 0 to 4.
    while (true) {
      when (reader.selectName(FIELD_KEYS)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> question = obj(TypenameWrapperAdapter17, true)
          .resolve(reader, customScalarAdapters)
        2 -> action = QuestionSubscribeActionAdapter.resolve(reader, customScalarAdapters)
        // Both time fields use whatever adapter customScalarAdapters has registered for DateType,
        // so the Calendar conversion depends on that registration.
        3 -> acknowledgedTime = nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type))
          .resolve(reader, customScalarAdapters)
        4 -> lastAnsweredTime = nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type))
          .resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id, question and action are checked, so the two time fields stay null when their keys
    // are absent. The constructor below takes these three as non-null, which relies on fail never
    // returning.
    if (id == null) fail(reader, "id")

    if (question == null) fail(reader, "question")

    if (action == null) fail(reader, "action")

    return QuestionSubscribeFragment(
      id = id,
      question = question,
      action = action,
      acknowledged_time = acknowledgedTime,
      last_answered_time = lastAnsweredTime,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribeFragment) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("question")
    obj(TypenameWrapperAdapter17, true)
      .accept(writer, customScalarAdapters, value.question)

    writer.name("action")
    QuestionSubscribeActionAdapter.accept(writer, customScalarAdapters, value.action)

    writer.name("acknowledged_time")
    nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type))
      .accept(writer, customScalarAdapters, value.acknowledged_time)

    writer.name("last_answered_time")
    nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type))
      .accept(writer, customScalarAdapters, value.last_answered_time)
  }
}
