/*
 * Reads an invest security object in two passes, first for __typename and then again from the
 * start for the fragment's fields. accept writes both back into one object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameAdapter20 : Resolver<FeedQueryData.Invest_security> {
  internal val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeedQueryData.Invest_security {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind returns the reader to the start of the current object, so ArticleListAdapter sees
    // every field, including those the loop above passed over.
    reader.rewind()
    val investSecurityFeedFragment = ArticleListAdapter.resolve(reader, customScalarAdapters)
    // The typename check runs after the fragment is read, so the fragment is read even when
    // __typename is absent.
    if (__typename == null) CoroutineFailures.fail(reader, "__typename")
    return FeedQueryData.Invest_security(
      __typename = __typename,
      investSecurityFeedFragment = investSecurityFeedFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.Invest_security,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename in the same object.
    ArticleListAdapter.toJson(writer, customScalarAdapters, value.investSecurityFeedFragment)
  }
}
