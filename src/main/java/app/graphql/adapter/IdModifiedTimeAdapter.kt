/*
 * Reads and writes QuestionModifiedTimeWatcherQuery.Question, which holds an id and a
 * modified_time stored as a java.util.Calendar. The Calendar adapter is not fixed here. Both a and
 * b look it up from customScalarAdapters by DateType.type, so the conversion used depends on what
 * was registered there.
 */
package app.graphql.adapter

import app.graphql3.QuestionModifiedTimeWatcherQuery
import app.schema.DateType
import java.util.Calendar

object IdModifiedTimeAdapter : n4.a_2<QuestionModifiedTimeWatcherQuery.Question> {
  private val RESPONSE_NAMES = listOf("id", "modified_time")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionModifiedTimeWatcherQuery.Question {
    var id: String? = null
    var modifiedTime: Calendar? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // a and b both request the adapter for DateType.type with the type argument Calendar,
        // which must agree with the type of modified_time.
        1 -> modifiedTime = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each missing field falls back to n4.f_2.a with its response name, either id or
    // modified_time.
    return QuestionModifiedTimeWatcherQuery.Question(
        id = id ?: n4.f_2.a(reader, "id"),
        modified_time = modifiedTime ?: n4.f_2.a(reader, "modified_time")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionModifiedTimeWatcherQuery.Question,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("modified_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.modified_time)
  }
}
