/*
 * Converts the FeedItemArticleSponsor branch of a feed item between JSON and
 * FeedQueryData.OnFeedItemArticleSponsor. resolve reads "article" and "sponsor_purchase", each
 * through an Adapters.adapt wrapper around a typename fragment adapter. write emits them in that
 * order with the same wrappers, and FeedItemAdapter13 calls both methods when the branch's type
 * check passes.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ArticleSponsorAdapter2 : Resolver<FeedQueryData.OnFeedItemArticleSponsor> {
  private val ARTICLE_SPONSOR_NAMES = listOf("article","sponsor_purchase")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.OnFeedItemArticleSponsor {
    var article: FeedQueryData.Article2? = null
    var sponsor_purchase: FeedQueryData.Sponsor_purchase? = null
    while (true) {
      // Index 0 is "article" (TypenameFragmentAdapter26) and index 1 is "sponsor_purchase"
      // (TypenameFragmentAdapter16). Any other result ends the loop, so the two may arrive in
      // either order.
      when (reader.selectName(ARTICLE_SPONSOR_NAMES)) {
        0 -> article = Adapters.adapt(TypenameFragmentAdapter26, true).resolve(reader, customScalarAdapters)
        1 -> sponsor_purchase = Adapters.adapt(TypenameFragmentAdapter16, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: whichever one was never read is handed to
    // CoroutineFailures.missingField with its name.
    return FeedQueryData.OnFeedItemArticleSponsor(
        article = article ?: CoroutineFailures.missingField(reader, "article"),
        sponsor_purchase = sponsor_purchase ?: CoroutineFailures.missingField(reader, "sponsor_purchase")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.OnFeedItemArticleSponsor,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.OnFeedItemArticleSponsor,
  ): Unit {
    // write opens no object of its own, so these two names go into whatever object the writer
    // currently has open. FeedItemAdapter13.write calls it that way, right after the shared feed
    // item fields.
    writer.name("article")
    Adapters.adapt(TypenameFragmentAdapter26, true).accept(writer, customScalarAdapters, value.article)
    writer.name("sponsor_purchase")
    Adapters.adapt(TypenameFragmentAdapter16, true).accept(writer, customScalarAdapters, value.sponsor_purchase)
  }
}
