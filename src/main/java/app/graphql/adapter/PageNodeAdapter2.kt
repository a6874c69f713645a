/*
 * Reads and writes a polymorphic node of the page account bans query. It first learns the node's
 * __typename, then reads the same object once per fragment. readNode needs a reader that can
 * rewind, because each fragment adapter starts again from the object's first field. The OnUser
 * part is always read, and the OnPage part only when the typename matches Page. writeNode emits
 * fields without opening an object, so the caller must open and close it.
 */
package app.graphql.adapter

import app.graphql3.PageAccountBansQuery
import app.graphql3.PageAccountBansQuery.UserData
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PageNodeAdapter2 {
  private val RESPONSE_NAMES = listOf(
      "__typename",
  )

  fun readNode(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): UserData {
    // Starts from the caller's typename; a __typename key found in the object replaces it.
    var typename_: String? = typename
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    val __typename = typename_ ?: throw IllegalStateException("__typename was not found")
    // Each fragment reads the same object again from its start
    reader.rewind()
    val _onUser: PageAccountBansQuery.OnUser = TypenameAndPayloadAdapter.fromJson(reader, customScalarAdapters)
    var _onPage: PageAccountBansQuery.OnPage? = null
    // The Page check runs on the resolved typename. For example, "Page" makes it true and fills
    // onPage, while "User" leaves onPage null.
    if (possibleTypes("Page").evaluate(customScalarAdapters.falseVariables, __typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      _onPage = TypenameAndOtherFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    return UserData(
        __typename = __typename,
        onUser = _onUser,
        onPage = _onPage,
    )
  }

  fun writeNode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserData,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.__typename)
    TypenameAndPayloadAdapter.toJson(writer,
        customScalarAdapters, value.onUser)
    // onPage is written only when present, matching how readNode leaves it null for non-Page
    // types. Both fragments write into the same object after __typename.
    if (value.onPage != null) {
      TypenameAndOtherFragmentAdapter.toJson(writer,
          customScalarAdapters, value.onPage)
    }
  }
}
