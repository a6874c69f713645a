/*
 * Reads and writes the single required covers object of
 * ArticleAttachmentFragment.OnArticleAttachmentCovers, and CountRangeAdapter5 handles its contents
 * in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CoversAdapter : Resolver<ArticleAttachmentFragment.OnArticleAttachmentCovers> {

  private val RESPONSE_NAMES = listOf("covers")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAttachmentFragment.OnArticleAttachmentCovers {
    var covers: ArticleAttachmentFragment.Covers? = null
    // The loop runs only while the next key is covers, at index 0. The first other result ends it,
    // and repeated covers keys keep the last value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      covers = Adapters.objectAdapter(CountRangeAdapter5).resolve(reader, customScalarAdapters)
    }

    // A null covers here is handed to CoroutineFailures.missingField.
    return ArticleAttachmentFragment.OnArticleAttachmentCovers(
        covers = covers ?: CoroutineFailures.missingField(reader, "covers")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachmentFragment.OnArticleAttachmentCovers) {
    writer.name("covers")
    Adapters.objectAdapter(CountRangeAdapter5).toJson(writer, customScalarAdapters, value.covers)
  }
}
