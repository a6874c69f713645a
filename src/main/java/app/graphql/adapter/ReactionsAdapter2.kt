/*
 * Converts ArticleReactionsQuery.Article to and from JSON. Its single reactions field is a nested
 * object that CountRangeAdapter9 reads and writes through Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleReactionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReactionsAdapter2 : Resolver<ArticleReactionsQuery.Article> {
  private val RESPONSE_NAMES = listOf("reactions")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleReactionsQuery.Article {
    var reactions: ArticleReactionsQuery.Reactions? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The whole reactions object is parsed by CountRangeAdapter9. The loop ends as soon as
            // selectName returns anything other than 0.
            reactions = Adapters.obj(CountRangeAdapter9).resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // A missing reactions key leaves the variable null, and the field name goes to
    // CoroutineFailures.fail.
    return ArticleReactionsQuery.Article(
            reactions = reactions ?: CoroutineFailures.fail(reader, "reactions")
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticleReactionsQuery.Article
  ) {
    // The name is written before the nested object, and the braces of the outer object are left to
    // the caller.
    writer.name("reactions")
    Adapters.obj(CountRangeAdapter9).accept(writer, customScalarAdapters, value.reactions)
  }
}
