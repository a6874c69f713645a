/*
 * Writes a SponsorPurchaseInput field by field and cannot read one. writeValue visits eight fields
 * in a fixed source order. For each field that is a y0_2.c_2, it first passes the key to writer.p0
 * and then passes the value to a wrapped adapter. Any other field emits neither key nor value.
 */
package app.adapter2

import app.schema.DateType
import app.schema.SponsorPurchaseInput
import java.util.Calendar
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object BudgetInputAdapter : a_2<SponsorPurchaseInput> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorPurchaseInput
  ): Unit = writeValue(writer, customScalarAdapters, value as SponsorPurchaseInput)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorPurchaseInput {
    // error throws IllegalStateException on every call, so this adapter can only write.
    error("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorPurchaseInput
  ) {
    // Example: if only title and cta are y0_2.c_2, the keys written are title then cta, in the
    // order of these blocks.
    if (value.budgetLifetime is y0_2.c_2<*>) {
      writer.p0("budget_lifetime")
      b_2.e<Double?>(b_2.j) .d(writer, customScalarAdapters,
          value.budgetLifetime)
    }

    if (value.budgetDaily is y0_2.c_2<*>) {
      writer.p0("budget_daily")
      b_2.e<Double?>(b_2.j) .d(writer, customScalarAdapters,
          value.budgetDaily)
    }

    // start_time and end_time both take their Calendar adapter from customScalarAdapters under
    // DateType.type, so that registration decides how both dates are encoded.
    if (value.startTime is y0_2.c_2<*>) {
      writer.p0("start_time")
      b_2.e(b_2.b(customScalarAdapters.f<Calendar>(DateType.type)))
          .d(writer, customScalarAdapters, value.startTime)
    }

    if (value.endTime is y0_2.c_2<*>) {
      writer.p0("end_time")
      b_2.e(b_2.b(customScalarAdapters.f<Calendar>(DateType.type)))
          .d(writer, customScalarAdapters, value.endTime)
    }

    if (value.statusUser is y0_2.c_2<*>) {
      writer.p0("status_user")
      b_2.e(b_2.b(RawCodeAdapter2))
          .d(writer, customScalarAdapters, value.statusUser)
    }

    if (value.title is y0_2.c_2<*>) {
      writer.p0("title")
      b_2.e<String?>(b_2.i).d(writer, customScalarAdapters,
          value.title)
    }

    if (value.target is y0_2.c_2<*>) {
      writer.p0("target")
      b_2.e(b_2.b(b_2.d(GenderAgeInputAdapter)))
          .d(writer, customScalarAdapters, value.target)
    }

    // cta is delegated to ContentActionAdapter, which writes action and possibly content.
    if (value.cta is y0_2.c_2<*>) {
      writer.p0("cta")
      b_2.e(b_2.b(b_2.d(ContentActionAdapter)))
          .d(writer, customScalarAdapters, value.cta)
    }
  }
}
