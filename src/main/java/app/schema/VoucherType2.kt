/*
 * Exposes one shared u0_2 value built from the name VoucherType.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class VoucherType2 private constructor() {
  companion object {
    val type: u0_2 = u0_2.a_2("VoucherType")
        .a()
  }
}
