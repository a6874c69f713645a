/*
 * Converts the top-level data of ShareQuestionQuery between JSON and objects. resolve reads the
 * single articles field through RangeWrapperAdapter7, and accept writes it back through the same
 * adapter, so both directions agree on its shape.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ShareQuestionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticlesAdapter3 : Resolver<ShareQuestionQuery.Data> {
  val RESPONSE_NAMES = listOf("articles")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShareQuestionQuery.Data {
    var articles: ShareQuestionQuery.Articles? = null
    // selectName gives the index of the next known field name: 0 means articles, and any other
    // result ends the loop. If articles appears twice, the later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> articles = Adapters.obj(RangeWrapperAdapter7, false).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // articles is required, so if it never appeared the fail call runs instead of Data being built
    // with null.
    return ShareQuestionQuery.Data(
      articles = articles ?: CoroutineFailures.fail(reader, "articles")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      ShareQuestionQuery.Data) {
    writer.name("articles")
    Adapters.obj(RangeWrapperAdapter7, false).accept(writer, customScalarAdapters, value.articles)
  }
}
