/*
 * Reads and writes PageFragment.Admin: id goes through n4.b_2.a, and role goes through
 * ScalarValueAdapterSeven as a PageRoleEnum.
 */
package app.feed12

import app.adapter2.ScalarValueAdapterSeven
import app.schema.PageRoleEnum

object RoleAdapter : n4.a_2<PageFragment.Admin> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "role")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageFragment.Admin {
    var id: String? = null
    var role: PageRoleEnum? = null
    // Fields may arrive in any order; any result other than index 0 or 1 ends the loop.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> role = ScalarValueAdapterSeven.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both checks run after the loop, id first, so n4.f_2.a is reached for id before role when
    // both are missing.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (role == null) {
      n4.f_2.a(reader, "role")
    }
    return PageFragment.Admin(
      id = id,
      role = role,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageFragment.Admin) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("role")
    ScalarValueAdapterSeven.toJson(writer, customScalarAdapters, value.role)
  }
}
