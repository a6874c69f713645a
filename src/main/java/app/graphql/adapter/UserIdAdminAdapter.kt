/*
 * Converts a Page of CurrentUserAgencyAdminBusinessesQuery between JSON and Kotlin. A Page holds a
 * required "id" string and an optional "admin" object. fromJson stores matches by their index in
 * FIELD_NAMES and requires only id, passing admin through even when it is null. toJson writes id
 * and then admin. PermissionsAdapter handles the nested admin object in both directions.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserAgencyAdminBusinessesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object UserIdAdminAdapter : Adapter<CurrentUserAgencyAdminBusinessesQuery.Page> {
  private val FIELD_NAMES: List<String> = listOf("id", "admin")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserAgencyAdminBusinessesQuery.Page {
    var _id: String? = null
    var _admin: CurrentUserAgencyAdminBusinessesQuery.Admin? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() sits outside obj(), so a JSON null for admin becomes a Kotlin null without
        // any object being opened. Any other value is read as an object by PermissionsAdapter.
        1 -> _admin = PermissionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val id0 = _id
    // Only id is required: a payload with "admin" but no "id" fails here, while one with "id"
    // alone yields a Page whose admin is null.
    if (id0 == null) {
      missingField(reader, "id")
    }
    return CurrentUserAgencyAdminBusinessesQuery.Page(
      id = id0,
      admin = _admin
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentUserAgencyAdminBusinessesQuery.Page,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("admin")
    PermissionsAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.admin)
  }
}
