/*
 * Maps InvestSecurityArticlesQuery.Invest_security to and from a JSON object with a string id and
 * a nested articles object handled by CountRangeAdapter8. resolve loops over selectName and fills
 * id on index 0 and articles on index 1, in whatever order the keys arrive. Only then does it
 * check both, id before articles. writeValue always emits id first and then articles, whatever
 * order was read.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestSecurityArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object IdArticlesAdapter2 : Resolver<InvestSecurityArticlesQuery.Invest_security> {
  /**
   * The position of each name is the index resolve matches, 0 for id and 1 for articles;
   * reordering this list without swapping the when branches would route each value to the wrong
   * variable.
   */
  private val ID_ARTICLES_FIELD_NAMES: List<String> = AbstractQueueBase.listOf("id", "articles")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityArticlesQuery.Invest_security) {
    writeValue(writer,
        customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): InvestSecurityArticlesQuery.Invest_security {
    var id: String? = null
    var articles: InvestSecurityArticlesQuery.Articles? = null

    // Example: for {"articles":{...},"id":"7"} the first pass matches index 1, the second matches
    // index 0, and the next result ends the loop.
    while (true) {
      when (reader.selectName(ID_ARTICLES_FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> articles =
            Adapters.obj(CountRangeAdapter8).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    // Runs even when the id check above has already reported, so both missing fields reach
    // CoroutineFailures.fail in the order id, articles.
    if (articles == null) {
      CoroutineFailures.fail(reader, "articles")
    }
    return InvestSecurityArticlesQuery.Invest_security(id, articles)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityArticlesQuery.Invest_security
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("articles")
    Adapters.obj(CountRangeAdapter8).accept(writer, customScalarAdapters, value.articles)
  }
}
