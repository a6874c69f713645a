/*
 * Decodes and encodes the agency-admin pages query data: one "currentuser_agency_admins" object
 * handled by RangeQueryAdapter. If that object never arrives, reading passes the field name to
 * n4.f_2.a before building Data.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserAgencyAdminPagesQuery

internal object CurrentUserAgencyAdminsAdapter : n4.a_2<CurrentUserAgencyAdminPagesQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("currentuser_agency_admins")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      CurrentUserAgencyAdminPagesQuery.Data {
    var currentUserAgencyAdmins: CurrentUserAgencyAdminPagesQuery.CurrentUserAgencyAdmins? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> currentUserAgencyAdmins =
            n4.b_2.c(RangeQueryAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null here means the key was absent or gave no value, and the field name is passed on before
    // construction.
    if (currentUserAgencyAdmins == null) {
      n4.f_2.a(reader, "currentuser_agency_admins")
    }
    return CurrentUserAgencyAdminPagesQuery.Data(
      currentUserAgencyAdmins = currentUserAgencyAdmins
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: CurrentUserAgencyAdminPagesQuery.Data,
  ) {
    writer.p0("currentuser_agency_admins")
    // Uses the same n4.b_2.c(RangeQueryAdapter, false) wrapping as the read side, with no n4.b_2.b
    // layer around it.
    n4.b_2.c(RangeQueryAdapter, false)
        .b(writer, customScalarAdapters, value.currentUserAgencyAdmins)
  }
}
