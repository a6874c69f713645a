/*
 * Maps an InvestSecurityFragment to and from JSON fields in an object the caller has opened.
 * resolve reads __typename, rewinds, and hands the same object to ArticleListAdapter for the
 * nested fragment. accept forwards to writeTypedItem, which writes both parts into that object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes an InvestSecurityFragment, which is a __typename plus one fragment that is always
 * present.
 */
object TypedItemAdapter2 : Resolver<InvestSecurityFragment> {
  private val RESPONSE_FIELDS = listOf("__typename")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityFragment,
  ) {
    writeTypedItem(writer, customScalarAdapters, value)
  }

  public fun writeTypedItem(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityFragment,
  ) {
    // The __typename is written first. The fragment's fields then follow in the same caller-opened
    // object.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ArticleListAdapter.toJson(writer, customScalarAdapters, value.investSecurityFeedFragment)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityFragment {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The scan loop has moved past the fields, so rewinding lets ArticleListAdapter read the
    // object again from its start.
    reader.rewind()
    val investSecurityFeedFragment = ArticleListAdapter.resolve(reader, customScalarAdapters)
    // A missing __typename is only reported after the nested fragment has been read.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return InvestSecurityFragment(__typename, investSecurityFeedFragment)
  }
}
