/*
 * Builds shared o_2 values for "before" and "limit" and a u0_2 for "ZalreVioList" on the
 * companion.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class ZalreVioListType {
  companion object ZalreVioListTypeCompanion {
      @JvmField val companion = this
    public val before: o_2 = o_2.a_2("before").a()

    public val limit: o_2 = o_2.a_2("limit").a()

    public val type: u0_2 = u0_2.a_2("ZalreVioList").a()
  }
}
