/*
 * Reads and writes the page data of PageAccountBansQuery, which may carry a User fragment and
 * always carries a page fragment. readUserNode starts from a typename supplied by the caller, lets
 * a "__typename" key in the JSON replace it, and then rewinds the reader before each fragment
 * parse. writeUserNode emits __typename, then the User fragment only when present, then the page
 * fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.PageAccountBansQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserNodeAdapter {
  private val typenameKeys = listOf("__typename")

  fun readUserNode(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): PageAccountBansQuery.PageData {
    // The caller's typename is the starting value, so a node with no __typename key still has one;
    // a key in the JSON overrides it.
    var typename: String? = typename

    while (true) {
      when (reader.selectName(typenameKeys)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var onUser: PageAccountBansQuery.OnUser? = null
    // onUser is parsed only when evaluate accepts the typename against the possible types of
    // "User", given the false variables and deferred fragment identifiers held by
    // customScalarAdapters; otherwise it stays null.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("User"), customScalarAdapters.falseVariables,
        typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onUser = TypenameAndPayloadAdapter.resolve(reader, customScalarAdapters)
    }
    // Rewinds again whether or not the User fragment was read, so the page fragment always starts
    // from the beginning of the object.
    reader.rewind()
    val onPage = TypenameAndOtherFragmentAdapter.resolve(reader, customScalarAdapters)

    return PageAccountBansQuery.PageData(typename, onUser, onPage)
  }

  fun writeUserNode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageAccountBansQuery.PageData
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // A null onUser writes nothing for that fragment, mirroring the case where the type condition
    // skipped it on read.
    if (value.onUser != null) {
      TypenameAndPayloadAdapter.write(writer, customScalarAdapters, value.onUser)
    }
    TypenameAndOtherFragmentAdapter.write(writer, customScalarAdapters, value.onPage)
  }
}
