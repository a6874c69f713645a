package app.graphql.adapter

import app.adapter2.RawTokenAdapter
import app.graphql3.CurrentUserAgencyAdminBusinessesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField

@Suppress("UNCHECKED_CAST")
internal object PermissionsAdapter: Adapter<CurrentUserAgencyAdminBusinessesQuery.Admin> {
  private val RESPONSE_NAMES = listOf("id", "permissions")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserAgencyAdminBusinessesQuery.Admin {
    var id: String? = null
    var permissions: MutableList<Any?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each permission is read by RawTokenAdapter. The cast only retypes the result as
        // MutableList<Any?>.
        1 -> permissions = RawTokenAdapter.list().fromJson(reader, customScalarAdapters) as MutableList<Any?>
        else -> break
      }
    }
    // Both checks throw when their key is absent, so the !! below cannot fail. An empty
    // permissions list passes.
    if (id == null) {
      missingField(reader, "id")
    }
    if (permissions == null) {
      missingField(reader, "permissions")
    }
    return CurrentUserAgencyAdminBusinessesQuery.Admin(id!!, permissions!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserAgencyAdminBusinessesQuery.Admin) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("permissions")
    RawTokenAdapter.list().toJson(writer, customScalarAdapters, value.permissions)
  }
}
