/*
 * Shares a u0_2 for "LocationList" plus two o_2 values named "before" and "limit", each built once
 * in the companion.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class LocationListType {
  companion object {
    val type: u0_2 = u0_2.a_2("LocationList").a()

    val beforeArgument: o_2 = o_2.a_2("before").a()

    val limitArgument: o_2 = o_2.a_2("limit").a()
  }
}
