/*
 * Reads and writes HidePageSaveMutation.HidePageTarget, made of __typename and a fragment parsed
 * by AccountAdapter. resolve scans for __typename and rewinds so AccountAdapter reads the whole
 * object from its start. Only then does it report a missing __typename. accept writes __typename
 * and lets AccountAdapter.write add the fragment's fields alongside it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter
import app.graphql3.HidePageSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter23 : Resolver<HidePageSaveMutation.HidePageTarget> {
  private val responseNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HidePageSaveMutation.HidePageTarget {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object again, so start over.
    reader.rewind()
    // The fragment is read whatever __typename holds, since no type condition is checked here.
    val pageOnAccountFragment = AccountAdapter.resolve(reader, customScalarAdapters)

    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return HidePageSaveMutation.HidePageTarget(
        __typename = typename,
        pageOnAccountFragment = pageOnAccountFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HidePageSaveMutation.HidePageTarget) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No key names the fragment, so its fields share this object with __typename.
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
