/*
 * Converts BusinessAdminFragment.Admin, an id string plus a BusinessRole and a
 * BusinessAdminStatus, between reader and writer. a collects the three fields in any input order,
 * then passes each one still null to n4.f_2.a by name. b hands off to write, which writes id, role
 * and status in that order.
 */
package app.feed12

import app.adapter2.CategoryEnumAdapter
import app.adapter2.CurrencyEnumAdapter
import app.feed12.BusinessAdminFragment.Admin
import app.schema.BusinessAdminStatus
import app.schema.BusinessRole

public object MemberAdapter2 : n4.a_2<Admin> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "role", "status")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Admin {
    var id: String? = null
    var role: BusinessRole? = null
    var status: BusinessAdminStatus? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // role is decoded by CurrencyEnumAdapter and status by CategoryEnumAdapter. write at the
        // end encodes them with the same two adapters, so each pairing must stay the same in both
        // directions.
        1 -> role = CurrencyEnumAdapter.a(reader, customScalarAdapters)
        2 -> status = CategoryEnumAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (role == null) {
      n4.f_2.a(reader, "role")
    }
    if (status == null) {
      n4.f_2.a(reader, "status")
    }
    return Admin(id = id, role = role, status = status)
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Admin,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Admin,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("role")
    CurrencyEnumAdapter.encode(writer, customScalarAdapters, value.role)
    writer.p0("status")
    CategoryEnumAdapter.encode(writer, customScalarAdapters, value.status)
  }
}
