/*
 * Converts SponsorPurchaseFeedCtaFragment.OnPage, an object with one string id, between JSON and
 * Kotlin. fromJson reads the "id" value through StringAdapter, and toJson writes the same key
 * back. The reader and writer must already be inside the object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ItemIdAdapter : Adapter<SponsorPurchaseFeedCtaFragment.OnPage> {
    private val RESPONSE_NAMES: List<String> =
        listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SponsorPurchaseFeedCtaFragment.OnPage {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // With no id key, missingField throws, so OnPage never gets a null id. A repeated key
        // keeps the last value read.
        if (id == null) missingField(reader, "id")
        return SponsorPurchaseFeedCtaFragment.OnPage(
            id = id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchaseFeedCtaFragment.OnPage
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
