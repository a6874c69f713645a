/*
 * Writes FollowInvestSecurityInput and never reads it, since a throws. encode always emits
 * invest_security through b_2.a and action through ActionEnumAdapter. It adds notification only
 * when that field is a y0_2.c_2, so that key is the only optional one.
 */
package app.adapter2

import app.schema.FollowInvestSecurityInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object InvestSecurityActionInputAdapter : a_2<FollowInvestSecurityInput> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      FollowInvestSecurityInput {
    error("Input type used in output position")
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: FollowInvestSecurityInput,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: FollowInvestSecurityInput,
  ) {
    writer.p0("invest_security")
    b_2.a.b(writer, customScalarAdapters, value.invest_security)
    writer.p0("action")
    // The enum goes straight to ActionEnumAdapter.encode, so the value written is
    // FollowAction.rawValue.
    ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
    if (value.notification is y0_2.c_2) {
      writer.p0("notification")
      // notification uses b_2.l, not the b_2.i used for optional fields in the other input
      // adapters.
      b_2.e(b_2.l).d(writer, customScalarAdapters, value.notification)
    }
  }
}
