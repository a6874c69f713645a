/*
 * Reads and writes SponsorPurchaseDetailFragment.OnSponsorArticle from two nested objects:
 * review_article through DescriptionAdapter and article through QualifiedGaugeAdapter. Each is
 * wrapped in obj(), so it sits in its own JSON object, while the enclosing object is opened and
 * closed by the caller.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Both fields are required. When both are absent, reviewArticle is the one reported, because it
 * is checked first.
 */
object ReviewArticleAdapter : Adapter<SponsorPurchaseDetailFragment.OnSponsorArticle> {
  private val RESPONSE_NAMES: List<String> = listOf("review_article", "article")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseDetailFragment.OnSponsorArticle) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseDetailFragment.OnSponsorArticle {
    var reviewArticle: SponsorPurchaseDetailFragment.ReviewArticle? = null
    var article: SponsorPurchaseDetailFragment.Article? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A plain obj() streams the reviewArticle object straight from the reader.
        0 -> reviewArticle = DescriptionAdapter.obj().fromJson(reader,
            customScalarAdapters)

        // obj(true) buffers the whole article object before its adapter runs, which gives that
        // adapter a reader it can rewind. The plain obj() above makes no such copy.
        1 -> article = QualifiedGaugeAdapter.obj(
            true).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    if (reviewArticle == null) {
      missingField(reader, "review_article")
    }

    if (article == null) {
      missingField(reader, "article")
    }

    return SponsorPurchaseDetailFragment.OnSponsorArticle(
        reviewArticle = reviewArticle,
        article = article
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseDetailFragment.OnSponsorArticle
  ) {
    writer.name("review_article")
      DescriptionAdapter.obj().toJson(writer, customScalarAdapters, value.reviewArticle)

    // Written with the same obj(true) wrapping that fromJson reads it with, and after
    // review_article, in the same order as RESPONSE_NAMES.
    writer.name("article")
      QualifiedGaugeAdapter.obj(
        true).toJson(writer, customScalarAdapters, value.article)

  }
}
