/*
 * Parses and writes UserAccountBansQuery.OtherData, an object that may be a User, a Page or some
 * other type. parse starts from a typename the caller passes in and replaces it with any
 * __typename found in the object. For each type condition that typename meets, it rewinds and lets
 * the matching adapter read the fields. write emits __typename and then the fields of each branch
 * model that is present.
 */
package app.graphql.adapter

import app.graphql3.UserAccountBansQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object UserOrPageAdapter3 {
  private val RESPONSE_NAMES = listOf("__typename")

  fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UserAccountBansQuery.OtherData {
    var readTypename: String? = typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> readTypename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    @Suppress("NAME_SHADOWING")
    val typename = readTypename ?: throw IllegalStateException("__typename was not found")

    // Each matching type condition reads its fields from the same object again
    var onUser: UserAccountBansQuery.OnUser? = null
    // possibleTypes("User") holds only for the typename User. With Page, this branch is skipped
    // and onUser stays null; with any other typename, both branches stay null.
    if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onUser = TypenameMediaAdapter2.resolve(reader, customScalarAdapters)
    }

    var onPage: UserAccountBansQuery.OnPage? = null
    if (possibleTypes("Page").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onPage = TypenamedNodeAdapter2.resolve(reader, customScalarAdapters)
    }

    return UserAccountBansQuery.OtherData(
      __typename = typename,
      onUser = onUser,
      onPage = onPage
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountBansQuery.OtherData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // A branch writes its fields only when its model exists, and without a name, so they merge
    // into the same object as __typename.
    if (value.onUser != null) {
      TypenameMediaAdapter2.write(writer, customScalarAdapters, value.onUser)
    }

    if (value.onPage != null) {
      TypenamedNodeAdapter2.write(writer, customScalarAdapters, value.onPage)
    }
  }
}
