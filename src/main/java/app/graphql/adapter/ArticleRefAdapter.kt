/*
 * Converts between a JSON object and an OnPremiumArticle in both directions. resolve walks the
 * object's keys once, storing "id" as a string and "article" through ItemSummaryAdapter, then
 * checks that each was seen before building the result. accept writes the same two keys in the
 * same order, using the same adapters.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery.Article1
import app.graphql3.DiamondTransfersDiamondUsageQuery.OnPremiumArticle
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ArticleRefAdapter : Resolver<OnPremiumArticle> {
  private val RESPONSE_NAMES = listOf("id", "article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPremiumArticle {
    var _id: String? = null
    var _article: Article1? = null

    while (true) {
      // selectName gives the position of the current key in RESPONSE_NAMES, so the order of that
      // list fixes the branch numbers; the reader skips keys not in the list, and reaching the
      // object's end ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> _article = Adapters.nullable(Adapters.obj(ItemSummaryAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val id = _id
    if (id == null) {
      CoroutineFailures(reader, "id")
    }

    val article = _article
    // article is checked the same way as id, so an object without an "article" key hands the
    // reader and that name to CoroutineFailures.
    if (article == null) {
      CoroutineFailures(reader, "article")
    }

    return OnPremiumArticle(
      id = id,
      article = article
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPremiumArticle) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("article")
    Adapters.nullable(Adapters.obj(ItemSummaryAdapter)).accept(writer, customScalarAdapters, value.article)
  }
}
