/*
 * Converts between reader/writer values and DiamondDeadOwnerTransactions, whose only field, range,
 * is handled by DataListAdapter10. a loops until a1 returns a value with no branch, so a repeated
 * "range" keeps its last value. If no "range" arrives, the result of n4.f_2.a with the reader and
 * "range" is used instead.
 */
package app.graphql.adapter

import app.graphql3.DiamondDeadQuery.DiamondDeadOwnerTransactions
import app.graphql3.DiamondDeadQuery.Range

object RangeAdapter28 : n4.a_2<DiamondDeadOwnerTransactions> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      DiamondDeadOwnerTransactions {
    var range: Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.d(DataListAdapter10, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return DiamondDeadOwnerTransactions(
      range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: DiamondDeadOwnerTransactions
  ) {
    writer.p0("range")
    // Mirrors the read path, wrapping DataListAdapter10 the same way.
    n4.b_2.d(DataListAdapter10, false, 1, null).b(writer, customScalarAdapters, value.range)
  }
}
