package app.graphql.adapter

import app.graphql3.QuestionMenusQuery

/**
 * Adapter for QuestionMenusQuery.Question_menus, which holds one range object parsed by
 * DataListAdapter3.
 */
object RangeAdapter5 :
    n4.a_2<QuestionMenusQuery.Question_menus> {
  private val RESPONSE_NAMES = ej0.t_2.e("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      QuestionMenusQuery.Question_menus {
    var range: QuestionMenusQuery.Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range =
          n4.b_2.d(DataListAdapter3, false, 1, null).a(reader, customScalarAdapters) as QuestionMenusQuery.Range?
        else -> break
      }
    }
    // Range has no null default. If the loop never sets it, the value comes from n4.f_2.a(reader,
    // "range").
    return QuestionMenusQuery.Question_menus(
        range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionMenusQuery.Question_menus
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: QuestionMenusQuery.Question_menus
  ) {
    writer.p0("range")
    n4.b_2.d(DataListAdapter3, false, 1, null).b(writer, customScalarAdapters, value.range)
  }
}
