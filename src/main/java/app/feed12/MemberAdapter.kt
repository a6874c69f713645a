/*
 * Converts a page admin entry (Admin) with id, role and status to and from JSON. role is typed as
 * PageRoleEnum and status as PageAdminStatus, and each is handled by its own adapter from
 * app.adapter2 in both directions. All three fields are required when reading.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.schema.PageAdminStatus
import app.schema.PageRoleEnum
import app.adapter2.RawColorAdapter
import app.feed12.PageRoleInvitationFragment.Admin
import app.adapter2.ScalarValueAdapterSeven
import r4.JsonReader
import r4.JsonWriter

object MemberAdapter : Resolver<Admin> {
  private val FIELD_NAMES: List<String> = listOf(
      "id",
      "role",
      "status"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Admin,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Admin {
    var id: String? = null
    var role: PageRoleEnum? = null
    var status: PageAdminStatus? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // The adapter pairs must stay matched: ScalarValueAdapterSeven handles role through
        // resolve here and toJson in write, and RawColorAdapter handles status through resolve and
        // write.
        1 -> role = ScalarValueAdapterSeven.resolve(reader, customScalarAdapters)
        2 -> status = RawColorAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in order id, role, status. Each one calls fail with its field's name when
    // that key was never read.
    return Admin(
      id = id ?: fail(reader, "id"),
      role = role ?: fail(reader, "role"),
      status = status ?: fail(reader, "status")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Admin,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("role")
    // role is written with the same object that read it in branch 1, so its JSON form stays the
    // same in both directions.
    ScalarValueAdapterSeven.toJson(writer, customScalarAdapters, value.role)

    writer.name("status")
    RawColorAdapter.write(writer, customScalarAdapters, value.status)

  }
}
