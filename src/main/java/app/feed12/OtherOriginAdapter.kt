/*
 * Reads and writes the OtherOrigin of an InboxMessageFragment, which holds a __typename and two
 * optional parts, one for Page types and one for User types. read starts from a typename its
 * caller has already taken and lets a __typename key in the object replace it. For each type
 * condition that matches, it rewinds and runs that part's adapter. write emits __typename, then
 * whichever parts are non-null, all into the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.matches
import app.coroutine.context.typeOf
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads an [InboxMessageFragment.OtherOrigin]: __typename, then the Page and User fragments each
 * when the typename matches, read again from the start of the same object.
 */
object OtherOriginAdapter {
  private val FIELD_NAMES = listOf("__typename")

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): InboxMessageFragment.OtherOrigin {
    // Seeded with the caller's value, so the check below holds even when the object has no
    // __typename key.
    var __typename: String? = typename
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename_ = __typename
    check(__typename_ != null) { "__typename was not found" }

    // Each condition is tested against the types and fragmentTypes from customScalarAdapters on
    // its own, so both onPage and onUser can be filled when both match.
    val onPage = if (typeOf("Page").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      // Each matching branch rewinds first, so its adapter starts from the object's first key
      // whatever the previous read consumed.
      reader.rewind()
      TypenameAdapter6.a(reader, customScalarAdapters)
    } else null
    val onUser = if (typeOf("User").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      reader.rewind()
      TypenameDataAdapter2.fromJson(reader, customScalarAdapters)
    } else null

    return InboxMessageFragment.OtherOrigin(__typename_, onPage, onUser)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InboxMessageFragment.OtherOrigin
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    value.onPage?.let { TypenameAdapter6.b(writer, customScalarAdapters, it) }
    value.onUser?.let { TypenameDataAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
