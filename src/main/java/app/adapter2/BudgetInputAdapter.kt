package app.adapter2

import app.schema.DateType
import app.schema.SponsorPurchaseInput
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
    error("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorPurchaseInput
  ) {
    // Every field is optional. Each key is written only when its value is a y0_2.c_2, so an input
    // with none set writes no keys.
    if (value.getBudgetLifetime() is y0_2.c_2<*>) {
      writer.p0("budget_lifetime")
      b_2.e<Int?>(b_2.j) .d(writer, customScalarAdapters,
          value.getBudgetLifetime())
    }

    if (value.getBudgetDaily() is y0_2.c_2<*>) {
      writer.p0("budget_daily")
      b_2.e<Int?>(b_2.j) .d(writer, customScalarAdapters,
          value.getBudgetDaily())
    }

    if (value.getStartTime() is y0_2.c_2<*>) {
      writer.p0("start_time")
      // start_time and end_time each look up the DateType adapter from customScalarAdapters on
      // every call.
      b_2.e<Any?>(b_2.b<Any?>(customScalarAdapters.f(DateType.type)))
          .d(writer, customScalarAdapters, value.getStartTime())
    }

    if (value.getEndTime() is y0_2.c_2<*>) {
      writer.p0("end_time")
      b_2.e<Any?>(b_2.b<Any?>(customScalarAdapters.f(DateType.type)))
          .d(writer, customScalarAdapters, value.getEndTime())
    }

    if (value.getStatusUser() is y0_2.c_2<*>) {
      writer.p0("status_user")
      b_2.e<Any?>(b_2.b<Any?>(RawCodeAdapter2))
          .d(writer, customScalarAdapters, value.getStatusUser())
    }

    if (value.getTitle() is y0_2.c_2<*>) {
      writer.p0("title")
      b_2.e<String?>(b_2.i).d(writer, customScalarAdapters,
          value.getTitle())
    }

    if (value.getTarget() is y0_2.c_2<*>) {
      writer.p0("target")
      b_2.e<Any?>(b_2.b<Any?>(b_2.d<Any?>(GenderAgeInputAdapter)))
          .d(writer, customScalarAdapters, value.getTarget())
    }

    if (value.getCta() is y0_2.c_2<*>) {
      writer.p0("cta")
      // cta reuses ContentActionAdapter, so every nested value always carries its action key.
      b_2.e<Any?>(b_2.b<Any?>(b_2.d<Any?>(ContentActionAdapter)))
          .d(writer, customScalarAdapters, value.getCta())
    }
  }
}
