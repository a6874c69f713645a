/*
 * Reads and writes PageAdminInvitationQuery.Data, whose one field "currentuser_page_admins" goes
 * through RangeFieldAdapter7 wrapped only by n4.b_2.d. The read loop fills it on index 0 and stops
 * on any other index. b forwards to writeValue, which writes the name and then the value with the
 * same wrapper.
 */
package app.graphql.adapter

import app.graphql3.PageAdminInvitationQuery
import app.graphql3.PageAdminInvitationQuery.Data

object CurrentUserPageAdminsAdapter : n4.a_2<Data> {
  private val responseNames = listOf("currentuser_page_admins")

  override fun b(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
    var currentuserPageAdmins: PageAdminInvitationQuery.CurrentuserPageAdmins? = null

    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        0 -> currentuserPageAdmins = n4.b_2.d(RangeFieldAdapter7, false, 1, null).a(reader,
            customScalarAdapters) as PageAdminInvitationQuery.CurrentuserPageAdmins?
        else -> break
      }
    }
    // A null result after the loop is swapped for n4.f_2.a called with the field name.
    return Data(currentuserPageAdmins = currentuserPageAdmins ?: n4.f_2.a(reader, "currentuser_page_admins"))
  }

  fun writeValue(
      writer: r4.h_2,
      customScalarAdapters: n4.a0_2,
      value: Data,
  ) {
    writer.p0("currentuser_page_admins")
    n4.b_2.d(RangeFieldAdapter7, false, 1, null).b(writer, customScalarAdapters, value.currentuserPageAdmins)
  }
}
