package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Adapter that knows how to adapt a [ArticlePreviewFragment.Invest2].
 */
public object TypedNodeAdapter3 : Resolver<ArticlePreviewFragment.Invest2> {
  private val RESPONSE_KEYS = listOf("__typename")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticlePreviewFragment.Invest2 {
    var typename: kotlin.String? = null
    // selectName returns 0 for "__typename", and any other result stops the loop.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // This must stay before the InvestAdapter read, which continues on this same reader.
    reader.skipValue()
    val articleInvestShortFragment = InvestAdapter.resolve(reader, customScalarAdapters)
    // The typename is required. Without it the read fails and reports "__typename".
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticlePreviewFragment.Invest2(
        typename = typename,
        articleInvestShortFragment = articleInvestShortFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticlePreviewFragment.Invest2,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written inline into the current object after "__typename".
    InvestAdapter.accept(writer, customScalarAdapters,
        value.articleInvestShortFragment)
  }
}
