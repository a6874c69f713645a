/*
 * Reads and writes the top-level data of CurrentUserSaveAliasMutation, whose single field
 * currentuser_save_alias is a nullable object handled by TypenameWithRecordAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserSaveAliasMutation.CurrentUserSaveAliasData
import app.graphql3.CurrentUserSaveAliasMutation.CurrentUserSaveAliasSelection
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "currentuser_save_alias",
)

public object CurrentUserSaveAliasAdapter :
    Adapter<CurrentUserSaveAliasData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserSaveAliasData  {
    // The local is camel case, while the JSON key is currentuser_save_alias. The two names are
    // linked only through fieldNames and the name written in toJson.
    var currentUserSaveAlias: CurrentUserSaveAliasSelection? = null

      while (true) {
      when (reader.selectName(fieldNames)) {
        // The adapter is wrapped in nullable and no check follows. A JSON null and a missing key
        // therefore both give currentUserSaveAlias as null rather than an error.
        0 -> currentUserSaveAlias = Adapters.nullable(Adapters.obj(
            TypenameWithRecordAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentUserSaveAliasData(
            currentUserSaveAlias = currentUserSaveAlias)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentUserSaveAliasData
  ) {
    // The key is always written, with null as its value when the mutation returned nothing.
    writer.name("currentuser_save_alias")
    Adapters.nullable(Adapters.obj(TypenameWithRecordAdapter,
        true)).toJson(writer, customScalarAdapters, value.currentUserSaveAlias)
  }
}
