/*
 * Builds PageData for a node that may be a User, from a typename the caller already read. The User
 * part is parsed only when the type condition matches, and the Page part is always parsed, each
 * from a fresh rewind of the same object. write mirrors this and adds the User fields only when
 * they are present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.UserAccountBansQuery.PageData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UserTypeAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    `__typename`: String,
  ): PageData {
    var `__typename`: String? = `__typename`
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // check throws an IllegalStateException if __typename is null, and lets the calls below treat
    // it as a String.
    check(__typename != null) { "__typename was not found" }
    val onUser = if (TypeConditions.matches(TypeConditions.compile("User"),
        customScalarAdapters.variables, __typename, customScalarAdapters.deferredFragmentIdentifiers,
        null)) {
      reader.rewind()
      TypenameMediaAdapter2.a(reader, customScalarAdapters)
    } else null
    // This second rewind is needed whether or not the User branch ran, since either the loop or
    // TypenameMediaAdapter2.a has moved the reader.
    reader.rewind()
    val onPage = TypenamedNodeAdapter2.resolve(reader, customScalarAdapters)
    return PageData(
      __typename = __typename,
      onUser = onUser,
      onPage = onPage)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageData,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    if (value.onUser != null) {
      TypenameMediaAdapter2.b(writer, customScalarAdapters, value.onUser)
    }
    TypenamedNodeAdapter2.accept(writer, customScalarAdapters, value.onPage)
  }
}
