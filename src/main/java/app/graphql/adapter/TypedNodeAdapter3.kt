/*
 * Reads and writes the page object of PageProfileWatcherQuery: "__typename" is matched directly,
 * then the reader is rewound so that AccountAdapter parses the account fragment from the same JSON
 * object. On write, __typename comes first and the fragment adapter appends its own fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter
import app.feed12.PageOnAccount
import app.graphql3.PageProfileWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedNodeAdapter3 : Resolver<PageProfileWatcherQuery.Page> {
  /**
   * Only __typename is scanned here; all other keys of the object are read by the fragment adapter
   * after the rewind.
   */
  private val typedNodeKeys = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageProfileWatcherQuery.Page {
    var typename: String? = null
    var pageOnAccountFragment: PageOnAccount? = null

    while (true) {
      when (reader.selectName(typedNodeKeys)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads its fields from the same object again
    reader.rewind()
    // The fragment is parsed on every call, independent of the typename value.
    pageOnAccountFragment = AccountAdapter.resolve(reader, customScalarAdapters)

    // The check comes after the fragment read, so a missing __typename is reported only once the
    // fragment has been parsed.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return PageProfileWatcherQuery.Page(typename, pageOnAccountFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, page: PageProfileWatcherQuery.Page) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, page.__typename)
    // Adds the fragment's fields to the same object as __typename, matching the rewound read in
    // resolve.
    AccountAdapter.write(writer, customScalarAdapters, page.pageOnAccountFragment)
  }
}
