/*
 * Builds InboxSubscriptionFragment.OtherOrigin from JSON and back. read needs only __typename from
 * the stream, seeded by the caller's typename. It then rewinds once per matching type condition,
 * so ProductTypenameAdapter fills the Page fragment and TypenameAdapter21 fills the User fragment.
 * A non-matching condition leaves its fragment null. write emits __typename, then lets each
 * present fragment add its fields.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.matches
import app.coroutine.context.typeOf
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageOrUserAdapter4 {
  private val FIELD_NAMES = listOf("__typename")

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): InboxSubscriptionFragment.OtherOrigin {
    var __typename: String? = typename

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename_ = __typename
    check(__typename_ != null) { "__typename was not found" }

    // The Page and User checks are independent, so both fragments can be filled for one typename
    // if both conditions match.
    val onPage = if (typeOf("Page").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      // The rewind is needed because the __typename loop has already moved the reader forward, and
      // the fragment adapter reads from the object's start.
      reader.rewind()
      ProductTypenameAdapter.read(reader, customScalarAdapters)
    } else null
    val onUser = if (typeOf("User").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      reader.rewind()
      TypenameAdapter21.read(reader, customScalarAdapters)
    } else null

    return InboxSubscriptionFragment.OtherOrigin(__typename_, onPage, onUser)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InboxSubscriptionFragment.OtherOrigin
  ) {
    // Writes into an object the caller has already opened; nothing here begins or ends it.
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    value.onPage?.run {
      ProductTypenameAdapter.writeValue(writer, customScalarAdapters, this)
    }
    value.onUser?.run {
      TypenameAdapter21.toJson(writer, customScalarAdapters, this)
    }
  }
}
