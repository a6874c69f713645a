/*
 * Holds a shared o_2 for "limit" and a u0_2 for "DiamondDeadOwnerTransactionList" on the
 * companion.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class DiamondDeadOwnerTransactionListType {
  companion object DiamondDeadOwnerTransactionListTypeCompanion {
      /**
       * Companion and companion both refer to this same object, so Java code can use either field
       * name.
       */
      @JvmField val Companion = this
      @JvmField val companion = this
    public val limit: o_2 = o_2.a_2("limit").a()

    public val type: u0_2 = u0_2.a_2("DiamondDeadOwnerTransactionList").a()
  }
}
