/*
 * Reads and writes the Data root of ArticleInvestWatcherQuery, whose only field "article" may be
 * null; TypenameWrapperAdapter16, wrapped by Adapters.obj and Adapters.nullable, handles the
 * article object in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleInvestWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ArticleAdapter7 : Resolver<ArticleInvestWatcherQuery.Data> {
  private object RESPONSE_NAMES {
    public val RESPONSE_NAMES: List<String> = listOf("article")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleInvestWatcherQuery.Data {
    var article: ArticleInvestWatcherQuery.Article? = null
    while(true) {
      // A result of 0 stores the article, and a repeated key overwrites the earlier value; any
      // other result ends the loop.
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        0 -> article =
            Adapters.nullable(Adapters.obj(TypenameWrapperAdapter16, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // article is optional here, so an absent key leaves it null and no failure call is made.
    return ArticleInvestWatcherQuery.Data(
      article = article
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleInvestWatcherQuery.Data,
  ) {
    writer.p0("article")
    Adapters.nullable(Adapters.obj(TypenameWrapperAdapter16, true)).accept(writer,
        customScalarAdapters, value.article)
  }
}
