/*
 * Reads Owner.OnPage as a __typename plus a page-on-account fragment, which AccountAdapter2 reads
 * from the same object after a rewind. accept writes __typename and then the fragment's fields
 * inline through AccountAdapter2.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypedWrapperAdapter3 : Resolver<Owner.OnPage> {

  private val responseNames = AbstractQueueBase.of("__typename")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Owner.OnPage {
    // There is no caller-supplied fallback here, so the __typename key itself must be present in
    // the object.
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Lets AccountAdapter2 read the object from its start after the loop has consumed its
    // __typename.
    reader.rewind()
    val pageOnAccountShortFragment = AccountAdapter2.resolve(reader, customScalarAdapters)
    // The fragment is read before this check, so an object without __typename still goes through
    // AccountAdapter2 before fail is called.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return Owner.OnPage(
      __typename = typename,
      pageOnAccountShortFragment = pageOnAccountShortFragment,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Owner.OnPage,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    AccountAdapter2.accept(writer, customScalarAdapters, value.pageOnAccountShortFragment)
  }
}
