/*
 * Reads and writes BusinessAdminInvitationQuery.CurrentuserBusinesses, whose one field range is
 * handed to PageDataAdapter3 wrapped by n4.b_2.c, the same way in a and in b.
 */
package app.graphql.adapter

import app.graphql3.BusinessAdminInvitationQuery

object RangeAdapter14 : n4.a_2<BusinessAdminInvitationQuery.CurrentuserBusinesses> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessAdminInvitationQuery.CurrentuserBusinesses {
    var range: BusinessAdminInvitationQuery.Range? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.c(PageDataAdapter3).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If range never matched, n4.f_2.a(reader, "range") supplies it. Otherwise the value is used
    // exactly as PageDataAdapter3 returned it.
    return BusinessAdminInvitationQuery.CurrentuserBusinesses(
        range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BusinessAdminInvitationQuery.CurrentuserBusinesses,
  ) {
    writer.p0("range")
    n4.b_2.c(PageDataAdapter3).b(writer, customScalarAdapters, value.range)
  }
}
