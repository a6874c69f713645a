/*
 * Reads and writes the single billboard_article field of OnFeedItemBillboardArticle. In both
 * directions the nested value goes through TypenamedContentAdapter wrapped by obj(true), and
 * toJson only forwards to writeBillboardArticle.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

/**
 * Adapter for FeedQueryData.OnFeedItemBillboardArticle, whose only field is billboard_article.
 */
public object FeedItemBillboardArticleAdapter : Adapter<FeedQueryData.OnFeedItemBillboardArticle> {
  override public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: FeedQueryData.OnFeedItemBillboardArticle) {
    writeBillboardArticle(writer, customScalarAdapters, value)
  }

  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.OnFeedItemBillboardArticle {
    // Stays null unless the field is met, in which case the return below hands the name to
    // missingField.
    var billboardArticle: FeedQueryData.Billboard_article? = null
    while (true) {
      when (reader.selectName(responseFieldNames)) {
        0 -> billboardArticle =
            TypenamedContentAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return FeedQueryData.OnFeedItemBillboardArticle(
        billboard_article = billboardArticle ?: missingField(reader, "billboard_article"))
  }

  /**
   * Public and used by toJson. It writes only the name and the nested value and leaves opening and
   * closing the enclosing object to the caller.
   */
  public fun writeBillboardArticle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: FeedQueryData.OnFeedItemBillboardArticle) {
    writer.name("billboard_article")
    TypenamedContentAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.billboard_article)
  }

  /**
   * Index 0 of this list is the billboard_article branch in fromJson.
   */
  private val responseFieldNames: List<String> = listOf("billboard_article")
}
