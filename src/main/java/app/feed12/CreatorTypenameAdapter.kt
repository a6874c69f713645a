/*
 * Converts Activity2.Creator1 to and from JSON. Reading takes "__typename" first, then rewinds so
 * that PageOrUserAdapter3 parses the whole object into accountShortFragment. Writing puts
 * __typename and then that fragment's fields into one flat object, matching the way they were
 * read.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreatorTypenameAdapter : Resolver<Activity2.Creator1> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Creator1 {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, PageOrUserAdapter3 would not see the keys that the loop above has
    // already consumed.
    reader.rewind()
    val accountShortFragment = PageOrUserAdapter3.resolve(reader, customScalarAdapters)

    // "__typename" is required. If it is absent, this is reported through missingField before
    // Activity2.Creator1 is built.
    if (__typename == null) {
      CoroutineFailures.missingField(reader, "__typename")
    }

    return Activity2.Creator1(
        __typename = __typename,
        accountShortFragment = accountShortFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Activity2.Creator1) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No writer.name call comes before this, so the fragment's fields are written beside
    // __typename rather than under a key of their own.
    PageOrUserAdapter3.accept(writer, customScalarAdapters, value.accountShortFragment)
  }
}
