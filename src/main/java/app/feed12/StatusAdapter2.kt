package app.feed12

import app.feed12.ArticleFeedInfo.SponsorReviewArticle
import app.adapter2.SlotIdAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter
import app.schema.SponsorReviewStatusEnum

public object StatusAdapter2 : Resolver<SponsorReviewArticle> {
  private val RESPONSE_KEYS: List<String> = listOf("status")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorReviewArticle {
    var status: SponsorReviewStatusEnum? = null
    // Only "status" is read. Any other selectName result ends the loop. No rewind follows, because
    // no fragment is read from this object.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> {
          status = SlotIdAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // A missing status goes to CoroutineFailures.fail before SponsorReviewArticle is built.
    if(status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    return SponsorReviewArticle(status)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorReviewArticle,
  ) {
    writer.name("status")
    SlotIdAdapter.writeValue(writer, customScalarAdapters, value.status)
  }
}
