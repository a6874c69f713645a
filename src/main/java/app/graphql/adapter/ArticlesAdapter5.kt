/*
 * Converts the Invest_security object of InvestFeedWatcherQuery between JSON and Kotlin. resolve
 * collects __typename and articles by name, then rewinds and lets InvestSecurityAdapter22 read the
 * same object again for its fragment. write emits the two named keys and then lets the fragment
 * adapter add its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.adapterOf
import app.coroutine.context.fail
import app.feed12.InvestSecurityAdapter22
import app.graphql3.InvestFeedWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ArticlesAdapter5 : Resolver<InvestFeedWatcherQuery.Invest_security> {
  private val FIELD_NAMES = listOf("__typename", "articles")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestFeedWatcherQuery.Invest_security {
    var typename: String? = null
    var articles: InvestFeedWatcherQuery.Articles? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        // articles goes through RangeFieldAdapter4 wrapped by adapterOf, the same call that write
        // uses.
        1 -> articles = adapterOf(RangeFieldAdapter4).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding to the start of the object lets the fragment adapter see every field, including
    // the ones the loop above already read.
    reader.rewind()
    val investSecurityFragment = InvestSecurityAdapter22.resolve(reader, customScalarAdapters)

    // These checks run only after the fragment has been parsed.
    if (typename == null) fail(reader, "__typename")
    if (articles == null) fail(reader, "articles")

    return InvestFeedWatcherQuery.Invest_security(
      __typename = typename,
      articles = articles,
      investSecurityFragment = investSecurityFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFeedWatcherQuery.Invest_security) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFeedWatcherQuery.Invest_security) {
    writer.name("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    writer.name("articles")
    adapterOf(RangeFieldAdapter4).write(writer, customScalarAdapters, value.articles)
    InvestSecurityAdapter22.write(writer, customScalarAdapters, value.investSecurityFragment)
  }
}
