/*
 * Reads and writes PageQuery.Page. The adapter takes __typename itself and hands the whole object
 * to UserInfoAdapter2 for the page fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter2
import app.graphql3.PageQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedOwnerAdapter : Resolver<PageQuery.Page> {
  private val FIELD_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageQuery.Page {
    var typename: String? = null
    // Reading continues only while selectName returns 0, so the loop stops at the first result
    // other than __typename.
    while(reader.selectName(FIELD_NAMES) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    // rewind moves the reader back to the start of the current object, so UserInfoAdapter2 reads
    // from the beginning, including fields the loop passed over.
    reader.rewind()
    val pageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)
    return PageQuery.Page(
      __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
      pageFragment = pageFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageQuery.Page) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment gets no key of its own, so its fields go into the same JSON object right after
    // __typename.
    UserInfoAdapter2.accept(writer, customScalarAdapters, value.pageFragment)
  }
}
