/*
 * Reads and writes LannoVelArticleQuery.AllReactions, whose only field is count. a loops over the
 * reader to fill it, and b emits the same name and uses the same b_2.b adapter.
 */
package app.graphql.adapter

import app.graphql3.LannoVelArticleQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object CountAdapter : a_2<LannoVelArticleQuery.AllReactions> {
  private val RESPONSE_NAMES: List<String> = listOf("count")

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      LannoVelArticleQuery.AllReactions {
    var count: Int? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If branch 0 never ran, count is still null here and the value comes from n4.f_2.a called
    // with the reader and "count".
    return LannoVelArticleQuery.AllReactions(
        count = count ?: n4.f_2.a(reader, "count")
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: LannoVelArticleQuery.AllReactions,
  ) {
    writer.p0("count")
    b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
