/*
 * Converts a SponsorReviewArticle to and from a JSON object holding one required field, status.
 * SlotIdAdapter turns that value into or out of a SponsorReviewStatusEnum.
 */
package app.feed12

import app.feed12.ArticleFeedInfo.SponsorReviewArticle
import app.adapter2.SlotIdAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SponsorReviewStatusEnum

internal object StatusWrapperAdapter : Resolver<SponsorReviewArticle>
{
    private val RESPONSE_NAMES = listOf("status")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorReviewArticle)
    {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorReviewArticle
    {
        var status: SponsorReviewStatusEnum? = null
        // Reads status for each consecutive match at index 0. If status repeats, the last value is
        // kept.
        while (reader.selectName(RESPONSE_NAMES) == 0)
        {
            status = SlotIdAdapter.resolve(reader, customScalarAdapters)
        }
        // Status has no default, so an object without it is reported through
        // CoroutineFailures.fail.
        if (status == null)
        {
            CoroutineFailures.fail(reader, "status")
        }
        return SponsorReviewArticle(status)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorReviewArticle)
    {
        writer.name("status")
        // Writes with SlotIdAdapter.writeValue, the counterpart of the SlotIdAdapter.resolve call
        // used when reading.
        SlotIdAdapter.writeValue(writer, customScalarAdapters, value.status)
    }
}
