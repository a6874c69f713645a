/*
 * Converts QuestionMenusQuery.QuestionMenusSelection, which holds one "range" object.
 * DataListAdapter3 handles that object through a wrapper built by n4.b_2.d, and both directions
 * build the wrapper the same way.
 */
package app.graphql.adapter

import app.graphql3.QuestionMenusQuery

object RangeAdapter5 :
    n4.a_2<QuestionMenusQuery.QuestionMenusSelection> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      QuestionMenusQuery.QuestionMenusSelection {
    var range: QuestionMenusQuery.QuestionMenusRange? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Index 0 is "range". Any other index ends the loop, and the wrapped result is cast to a
        // nullable QuestionMenusRange.
        0 -> range =
          n4.b_2.d(DataListAdapter3, false, 1, null).a(reader, customScalarAdapters) as QuestionMenusQuery.QuestionMenusRange?
        else -> break
      }
    }
    // If "range" never appeared, the fallback call named "range" is used in place of a null range.
    return QuestionMenusQuery.QuestionMenusSelection(
        range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionMenusQuery.QuestionMenusSelection
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionMenusQuery.QuestionMenusSelection
  ) {
    writer.p0("range")
    n4.b_2.d(DataListAdapter3, false, 1, null).b(writer, customScalarAdapters, value.range)
  }
}
