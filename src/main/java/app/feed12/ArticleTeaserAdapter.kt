/*
 * Converts between a JSON object and ArticleSearchItem.OnSearchItemArticle in both directions.
 * resolve walks the object's keys through the fieldNames index, and writeValue, which accept
 * delegates to, emits the same three keys in the same order. The nested article object goes
 * through TypenameSimpleAdapter on both paths.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ArticleTeaserAdapter : Resolver<ArticleSearchItem.OnSearchItemArticle> {
  /**
   * The position of each name here is the index that selectName returns and that resolve's when
   * branches on, so reordering this list means renumbering those branches.
   */
  private val fieldNames = AbstractQueueBase.listOf(*arrayOf(
    "stat_target",
    "teaser",
    "article"
  ))

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleSearchItem.OnSearchItemArticle {
    var stat_target: String? = null
    var teaser: String? = null
    var article: ArticleSearchItem.Article? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // teaser is the only nullable field, so a missing or null teaser is kept as null and is
        // never reported.
        1 -> teaser = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> article = Adapters.obj(TypenameSimpleAdapter,
            true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run only after the loop has seen every key; stat_target or article absent from
    // the object is reported under its JSON name.
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    if (article == null) {
      CoroutineFailures.fail(reader, "article")
    }
    return ArticleSearchItem.OnSearchItemArticle(
      stat_target = stat_target,
      teaser = teaser,
      article = article
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchItem.OnSearchItemArticle) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchItem.OnSearchItemArticle) {
    writer.name("stat_target")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.stat_target)
    writer.name("teaser")
    Adapters.NullableStringAdapter.writeValue(writer, customScalarAdapters, value.teaser)
    writer.name("article")
    Adapters.obj(TypenameSimpleAdapter,
        true).writeValue(writer, customScalarAdapters, value.article)
  }
}
