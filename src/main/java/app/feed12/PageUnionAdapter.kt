/*
 * Reads and writes UserAccountShortFragment2, whose Page and User parts share one JSON object.
 * read settles the __typename and then rewinds the reader before each part adapter, so that each
 * adapter sees the object from its start. write places those parts back, flat, after the
 * __typename.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object PageUnionAdapter {
  private val TYPENAME_KEY: List<String> = AbstractQueueBase.single("__typename")

  /**
   * @return [UserAccountShortFragment2] with subtype [OnPage] when the type matches,
   * always with subtype [OnUser].
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): UserAccountShortFragment2 {
    // The caller's typename is the default, and a __typename key in the object replaces it.
    var __typename: String? = typename
    while (true) {
      when (reader.selectName(TYPENAME_KEY)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader,
            customScalarAdapters)!!

        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // The Page part is read only when TypeConditions matches the type against Page; otherwise
    // onPage is null.
    val page = if (TypeConditions.matches(TypeConditions.typeOf("Page"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.typeNames,
            null)) {
      reader.rewind()
      TypedWrapperAdapter3.resolve(reader, customScalarAdapters)
    } else null
    // The User part is read on every call, so a second rewind is needed after the Page adapter has
    // moved through the object.
    reader.rewind()
    val user = TypenamedPayloadAdapter.resolve(reader, customScalarAdapters)

    return UserAccountShortFragment2(__typename!!, page, user)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAccountShortFragment2,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Page fields are written only when onPage is present, while User fields are always written.
    if (value.onPage != null) {
      TypedWrapperAdapter3.toJson(writer, customScalarAdapters,
          value.onPage)
    }
    TypenamedPayloadAdapter.toJson(writer, customScalarAdapters, value.onUser)
  }
}
