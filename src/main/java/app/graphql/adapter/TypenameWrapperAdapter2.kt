/*
 * Reads and writes QuestionMenusQuery.QuestionMenuItem from __typename and questionMenuFragment. a
 * reads __typename, calls reader.m(), then builds the fragment with IconedItemAdapter.resolve on
 * the same reader. b writes __typename followed by IconedItemAdapter.toJson.
 */
package app.graphql.adapter

import app.feed12.IconedItemAdapter
import app.graphql3.QuestionMenusQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object TypenameWrapperAdapter2 : a_2<QuestionMenusQuery.QuestionMenuItem> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      QuestionMenusQuery.QuestionMenuItem {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val questionMenuFragment = IconedItemAdapter.resolve(reader, customScalarAdapters)
    // __typename is required and falls back to n4.f_2.a by name. The fragment is stored exactly as
    // resolve returned it.
    return QuestionMenusQuery.QuestionMenuItem(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      questionMenuFragment = questionMenuFragment
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: QuestionMenusQuery.QuestionMenuItem,
  ) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    IconedItemAdapter.toJson(writer, customScalarAdapters, value.questionMenuFragment)
  }
}
