/*
 * Reads and writes the Sponsor_review_article object of ArticleFragment, which holds only a
 * status. resolve reads keys until selectName returns anything but 0 and passes the status value
 * to SlotIdAdapter. accept writes it back through writeValue of that same adapter.
 */
package app.feed12

import app.feed12.ArticleFragment.Sponsor_review_article
import app.adapter2.SlotIdAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SponsorReviewStatusEnum

public object StatusAdapter2 : Resolver<Sponsor_review_article> {
  private val RESPONSE_KEYS: List<String> = listOf("status")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Sponsor_review_article {
    var status: SponsorReviewStatusEnum? = null
    // A repeated status key overwrites the earlier value, and no rewind follows because no other
    // adapter reads this object here.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> {
          status = SlotIdAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // A missing status goes to CoroutineFailures.fail before Sponsor_review_article is built.
    if(status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    return Sponsor_review_article(status)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Sponsor_review_article,
  ) {
    // Only the name and value are written here, with no object braces.
    writer.name("status")
    SlotIdAdapter.writeValue(writer, customScalarAdapters, value.status)
  }
}
