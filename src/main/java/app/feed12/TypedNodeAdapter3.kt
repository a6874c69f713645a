/*
 * Reads and writes an article's investment node as a type name plus a short investment fragment,
 * both taken from the same JSON object. resolve first looks for "__typename", then rewinds so that
 * InvestAdapter can read the object from its start. The required typename is checked after the
 * fragment read. accept writes the typename and then the fragment's fields into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter that knows how to adapt a [ArticlePreviewFragment.Invest].
 */
public object TypedNodeAdapter3 : Resolver<ArticlePreviewFragment.Invest> {
  private val RESPONSE_KEYS = listOf("__typename")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticlePreviewFragment.Invest {
    var __typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The typename scan has already moved through the object's keys. Rewinding lets InvestAdapter
    // see all of them, including any that came before or after "__typename".
    reader.rewind()
    val articleInvestShortFragment = InvestAdapter.resolve(reader, customScalarAdapters)
    // The __typename is required. Without it the read fails and reports "__typename".
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticlePreviewFragment.Invest(
        __typename = __typename,
        articleInvestShortFragment = articleInvestShortFragment
    )
  }

  /**
   * The fragment's fields follow __typename in the same object, which matches how resolve reads
   * both parts from one object.
   */
  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticlePreviewFragment.Invest,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    InvestAdapter.accept(writer, customScalarAdapters,
        value.articleInvestShortFragment)
  }
}
