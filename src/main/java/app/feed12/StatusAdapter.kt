/*
 * Converts PageFragment.Sponsor_review_page, whose only field is a required status of type
 * SponsorReviewStatusEnum, between JSON and Kotlin. The enum itself is handed to SlotIdAdapter in
 * both directions.
 */
package app.feed12

import app.adapter2.SlotIdAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.SponsorReviewStatusEnum
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusAdapter : Resolver<PageFragment.Sponsor_review_page> {
    private val RESPONSE_NAMES = AbstractQueueBase.listOf("status")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFragment.Sponsor_review_page {
        // Stays null unless a "status" key is read. In that case CoroutineFailures.fail is called
        // instead of building the object, so an absent status is never given a default.
        var status: SponsorReviewStatusEnum? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = SlotIdAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageFragment.Sponsor_review_page(status = status ?: CoroutineFailures.fail(reader, "status"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFragment.Sponsor_review_page) {
        writer.name("status")
        SlotIdAdapter.writeValue(writer, customScalarAdapters, value.status)
    }
}
