package app.feed12

import app.feed12.BillboardArticle
import app.model.FeedItemBillboardArticle
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

/**
 * Adapter for FeedItemBillboardArticleFeedItemFragment, whose only field is billboard_article.
 */
public object FeedItemBillboardArticleAdapter : Adapter<FeedItemBillboardArticleFeedItemFragment> {
  override public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: FeedItemBillboardArticleFeedItemFragment) {
    writeBillboardArticle(writer, customScalarAdapters, value)
  }

  /**
   * If billboard_article is absent, it goes to missingField instead of being left null, since the
   * result's field takes no null.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedItemBillboardArticleFeedItemFragment {
    var billboardArticle: BillboardArticleFragment? = null
    while (true) {
      when (reader.selectName(responseFieldNames)) {
        0 -> billboardArticle =
            TypenamedContentAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return FeedItemBillboardArticleFeedItemFragment(
        billboardArticle = billboardArticle ?: missingField(reader, "billboard_article"))
  }

  /**
   * Writes the single key and value, and the caller opens and closes the object.
   */
  public fun writeBillboardArticle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: FeedItemBillboardArticleFeedItemFragment) {
    writer.name("billboard_article")
    TypenamedContentAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.billboardArticle)
  }

  /**
   * The single entry maps to index 0 in fromJson.
   */
  private val responseFieldNames: List<String> = listOf("billboard_article")
}
