/*
 * Converts ZalveRenSecurityQuery.SearchItem, which joins a required __typename string with a
 * fragment handled by PolymorphicSearchItemAdapter over the same JSON object. Writing puts
 * __typename ahead of the fragment's fields. Reading first scans for __typename, then rewinds and
 * lets PolymorphicSearchItemAdapter parse the whole object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PolymorphicSearchItemAdapter
import app.graphql3.ZalveRenSecurityQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object TypenameValueAdapter7 : Resolver<ZalveRenSecurityQuery.SearchItem> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ZalveRenSecurityQuery.SearchItem) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PolymorphicSearchItemAdapter.toJson(writer, customScalarAdapters,
        value.searchItemInvestSecurityFragment)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZalveRenSecurityQuery.SearchItem {
    var typename: String? = null

    // Only __typename is taken in this pass; the loop stops at the first result other than 0.
    while(reader.selectName(OPTIONS) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }

    // rewind returns to the start of the current object, so the fragment read begins at its first
    // field, not at the spot the typename scan reached.
    reader.rewind()
    val searchItemInvestSecurityFragment =
        PolymorphicSearchItemAdapter.resolve(reader, customScalarAdapters)
    // The fragment is read before this check, so a missing __typename fails only after that read
    // has finished, and the !! throws if fail returns.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return ZalveRenSecurityQuery.SearchItem(
        __typename = typename!!,
        searchItemInvestSecurityFragment = searchItemInvestSecurityFragment
    )
  }

  private val OPTIONS = AbstractQueueBase.of("__typename")
}
