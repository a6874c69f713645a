/*
 * Wraps the one required question object of NotificationQuestionQuarantineFragment. Its contents
 * are handled in both directions by TypenameAdapter17 through Adapters.typed with the flag true.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object QuestionAdapter7 : Resolver<NotificationQuestionQuarantineFragment> {
  private val FIELD_NAMES: List<String> = listOf(
      "question"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationQuestionQuarantineFragment,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationQuestionQuarantineFragment {
    var question: NotificationQuestionQuarantineFragment.Question? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // write must use the same typed(TypenameAdapter17, true) configuration, so that nested
        // questions are read and written the same way.
        0 -> question = Adapters.typed(TypenameAdapter17, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no "question" key was read, fail(reader, "question") is called instead of building the
    // fragment.
    return NotificationQuestionQuarantineFragment(
      question = question ?: fail(reader, "question")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationQuestionQuarantineFragment,
  ) {
    writer.name("question")
    // No null check is needed, because question is non-null in every fragment that resolve builds.
    Adapters.typed(TypenameAdapter17, true).accept(writer, customScalarAdapters, value.question)
  }
}
