/*
 * Parses and writes a user target as __typename plus a user part that is always present and a page
 * part that exists only for Page types. parse is handed a typename by its caller, reads any
 * further __typename key, then rewinds before each sub-adapter so each one reads the whole object.
 * write follows the same order into one object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PageFragmentAdapter2 {
  private val typenameField = listOf("__typename")

  fun parse(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): InboxSubscriptionFragment.UserTarget {
    // The caller's typename is the starting value, and a __typename key found in the object
    // replaces it.
    var typenameValue: String? = typename
    while (true) {
      when (reader.selectName(typenameField)) {
        0 -> typenameValue = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = typenameValue ?: error("__typename was not found")

    // The Page part is only present when the concrete type is a Page
    var targetOnPage: InboxSubscriptionFragment.OnPage? = null
    // Checks the concrete __typename against the Page type using the adapters' false variables and
    // deferred fragment ids; for example, "Page" parses onPage, while "User" leaves it null.
    if (possibleTypes("Page").evaluate(
        customScalarAdapters.falseVariables, __typename,
        customScalarAdapters.deferredFragmentIdentifiers, null
      )
    ) {
      reader.rewind()
      targetOnPage = TypenameFragmentAdapter32.fromJson(reader, customScalarAdapters)
    }
    // Rewinds again because the typename scan, and the Page pass if it ran, moved the reader away
    // from the start of the object.
    reader.rewind()
    val targetOnUser = NodeAdapter4.fromJson(reader, customScalarAdapters)
    return InboxSubscriptionFragment.UserTarget(
      __typename = __typename,
      onPage = targetOnPage,
      onUser = targetOnUser
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InboxSubscriptionFragment.UserTarget
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // onPage is written only when set, so a target that is not a Page writes __typename and the
    // user fields alone.
    if (value.onPage != null) {
        TypenameFragmentAdapter32.write(writer, customScalarAdapters, value.onPage)
    }
    NodeAdapter4.write(writer, customScalarAdapters, value.onUser)
  }
}
