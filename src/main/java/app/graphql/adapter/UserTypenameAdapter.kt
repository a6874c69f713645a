/*
 * Reads and writes the polymorphic AccountByAliasQuery.PageAccount. It first reads "__typename",
 * and only when that type matches "User" does it read the object again as the User fragment
 * through ObjectIdAdapter. It always reads the object once more as the page fragment through
 * IdAdapter2. The reader must support rewind, because each fragment starts again at the beginning
 * of the object.
 */
package app.graphql.adapter

import app.graphql3.AccountByAliasQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object UserTypenameAdapter {
  private val RESPONSE_NAMES = listOf("__typename")

  @Suppress("NAME_SHADOWING")
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): AccountByAliasQuery.PageAccount {
    // The typename passed in is the starting value. A "__typename" key found in the object
    // replaces it.
    var typename = typename
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename0 = typename ?: throw IllegalStateException("__typename was not found")
    var onUser: AccountByAliasQuery.OnUser? = null
    // The check is made with the variables and deferred fragment ids held by customScalarAdapters.
    // When it fails, onUser stays null.
    if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, typename0, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // each fragment reads the same object again from its start
      reader.rewind()
      onUser = ObjectIdAdapter.fromJson(reader, customScalarAdapters)
    }
    // This rewind is needed in either case. After the User read, the reader sits past the
    // fragment's fields, and if the User read was skipped, it still sits after the typename loop.
    reader.rewind()
    val onPage = IdAdapter2.fromJson(reader, customScalarAdapters)
    return AccountByAliasQuery.PageAccount(typename0, onUser, onPage)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountByAliasQuery.PageAccount) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())
    // The User fields are written only when onUser is present. The page fields are always written
    // after them.
    value.getOnUser()?.let { ObjectIdAdapter.toJson(writer, customScalarAdapters, it) }
    IdAdapter2.toJson(writer, customScalarAdapters, value.getOnPage())
  }
}
