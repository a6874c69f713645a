/*
 * Converts SysNotificationsQuery.Sys_notifications, whose one field "range" goes through
 * BeforeDataPageAdapter6 wrapped by n4.b_2.c with false. Method a collects the field from reader,
 * and b forwards to write, which emits it by name.
 */
package app.graphql.adapter

import app.graphql3.SysNotificationsQuery

object RangeAdapter57 : n4.a_2<SysNotificationsQuery.Sys_notifications> {
  private val RESPONSE_NAMES = listOf(
      "range"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SysNotificationsQuery.Sys_notifications {
    var range: SysNotificationsQuery.Range? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.c(BeforeDataPageAdapter6, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A range still null after the loop falls back to n4.f_2.a(reader, "range").
    return SysNotificationsQuery.Sys_notifications(
      range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SysNotificationsQuery.Sys_notifications
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SysNotificationsQuery.Sys_notifications
  ) {
    writer.p0("range")
    n4.b_2.c(BeforeDataPageAdapter6, false).b(writer, customScalarAdapters, value.range)
  }
}
