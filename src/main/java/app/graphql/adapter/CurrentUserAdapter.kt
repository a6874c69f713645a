/*
 * Converts the response data object holding the optional currentuser field to and from JSON, and
 * hands the nested object to UserHidesAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserUserHidesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CurrentUserAdapter : Adapter<CurrentUserUserHidesQuery.CurrentUserData> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "currentuser",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserUserHidesQuery.CurrentUserData {
    var currentuser: CurrentUserUserHidesQuery.CurrentUser? = null
    while (true) {
      // selectName gives 0 for currentuser, and any other result ends the loop, so a response
      // without the key leaves currentuser null, which is accepted because the field is nullable.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentuser = UserHidesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentUserUserHidesQuery.CurrentUserData(
      currentuser = currentuser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserUserHidesQuery.CurrentUserData,
  ) {
    writer.name("currentuser")
    // The obj and nullable wrappers write JSON null for a null value and a nested object
    // otherwise.
    UserHidesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentuser)
  }
}
