/*
 * Converts PageAccountWatcherQuery.Data to and from JSON. The outer object reads only page and
 * passes each nested page object to the private PageAdapter. PageAdapter reads __typename, rewinds
 * the reader to the start of that same object and lets AccountAdapter read the fragment's fields
 * from it. Writing mirrors this: __typename comes first, then AccountAdapter adds its fields to
 * the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.AccountAdapter
import app.graphql3.PageAccountWatcherQuery.Data
import app.graphql3.PageAccountWatcherQuery.Page
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * PageAccountWatcherQuery's data: the page, null when absent; the page is its __typename and
 * PageOnAccountFragment read again from the same object (AccountAdapter).
 */
object PageFieldAdapter4 : Resolver<Data> {
  private val RESPONSE_NAMES = listOf("page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var page: Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> page = Adapters.nullable(Adapters.obj(PageAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(page)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("page")
    Adapters.nullable(Adapters.obj(PageAdapter, true)).accept(writer, customScalarAdapters, value.page)
  }

  private object PageAdapter : Resolver<Page> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Page {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed because the loop above has already walked past the object's keys.
      // Without it, AccountAdapter would start partway through the object and miss the keys before
      // that point.
      reader.rewind()
      val pageOnAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment is read, so a missing typename is reported
      // once AccountAdapter has finished.
      return Page(typename ?: fail(reader, "__typename"), pageOnAccountFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Page) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
      AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
  }
}
