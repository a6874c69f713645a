/*
 * Converts the object that holds a sponsor review status to and from JSON. The status is a
 * SponsorReviewStatusEnum, which SlotIdAdapter reads and writes. resolve accepts only the "status"
 * name and reports its absence to CoroutineFailures.fail. writeValue writes that name and passes
 * the enum straight to SlotIdAdapter.writeValue.
 */
package app.feed12

import app.adapter2.SlotIdAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SponsorReviewStatusEnum
import app.util.AbstractQueueBase

object StatusAdapter3 : Resolver<ArticleWatcherFragment.Sponsor_review_article> {
  private val RESPONSE_NAMES = AbstractQueueBase.one("status")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment.Sponsor_review_article {
    var _status: SponsorReviewStatusEnum? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The value is read directly by SlotIdAdapter, with no Adapters.wrap around it, unlike the
        // object-valued fields elsewhere in this package.
        0 -> _status = SlotIdAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val status = _status

    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }

    return ArticleWatcherFragment.Sponsor_review_article(
      status = status!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment.Sponsor_review_article) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment.Sponsor_review_article) {
    writer.name("status")
    // This calls writeValue rather than accept on SlotIdAdapter, so the enum is written
    // immediately after the "status" name.
    SlotIdAdapter.writeValue(writer, customScalarAdapters, value.status)
  }
}
