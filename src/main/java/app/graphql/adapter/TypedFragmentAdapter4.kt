/*
 * Reads and writes a Page of CurrentUserPagesEditQuery as __typename plus pageEditableFragment.
 * The fragment is parsed by InboxSubscriptionAdapter from the same JSON object after
 * reader.rewind. On output, toJson is called without a preceding writer.name, so the fragment's
 * fields are merged flat into the object that holds __typename.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.InboxSubscriptionAdapter
import app.graphql3.CurrentUserPagesEditQuery.Page
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter4 : Resolver<Page> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Page) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Page {
    // Stays null if the key is absent. The rewind and the fragment parse still happen before fail
    // is reached in the Page constructor call.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start.
    reader.rewind()
    val pageEditableFragment = InboxSubscriptionAdapter.resolve(reader, customScalarAdapters)
    return Page(
      __typename = typename ?: fail(reader, "__typename"),
      pageEditableFragment = pageEditableFragment,
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Page,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    InboxSubscriptionAdapter.toJson(writer, customScalarAdapters, value.pageEditableFragment)
  }
}
