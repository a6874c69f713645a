/*
 * Publishes o_2 keys named before and limit, and a u0_2 value named DiamondPurchaseList.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class DiamondPurchaseListType private constructor() {
  companion object {
    val beforeKey: o_2 = o_2.a_2("before")
        .a()

    val limitKey: o_2 = o_2.a_2("limit")
        .a()

    val type: u0_2 = u0_2.a_2("DiamondPurchaseList")
        .a()
  }
}
