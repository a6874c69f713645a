package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SponsorPurchasesByBusinessQuery
import app.adapter2.RawKeyAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for variables in [SponsorPurchasesByBusinessQuery]
 */
object BusinessInsightsVariablesAdapter {

    /**
     * Adapts the provided [SponsorPurchasesByBusinessQuery] variables into the given [JsonWriter]
     *
     * @param writer The [JsonWriter] used to write the JSON object
     * @param customScalarAdapters the [CustomScalarAdapters] used write custom scalars
     * @param value The value that should be written to the [JsonWriter]
     * @param withDefaultValues Whether variables with default values should be written to the {@link JsonWriter}.
     */
    fun writeVariables(writer: JsonWriter, value: SponsorPurchasesByBusinessQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // businessId, period and the six size variables are always written. pageId, before and
        // limit are written only when Present.
        writer.name("businessId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.businessId)

        // An absent Optional2 leaves the key out of the JSON entirely. Present wraps a nullable
        // adapter, so the key can still be sent with a null value.
        if (value.pageId is Optional2.Present<*>) {
            writer.name("pageId")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.pageId)
        }

        writer.name("period")
        // period goes through RawKeyAdapter.write rather than one of the built-in Adapters.
        RawKeyAdapter.write(writer, customScalarAdapters, value.period)

        // The cursor is sent only when Present, so a first-page request can omit it.
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.before)
        }

        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.present(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.limit)
        }

        // Each size variable is required and goes through KeyScalarAdapter.writeValue. The write
        // order here is also the key order in the output.
        writer.name("sizeProfilePhotoS")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizeProfileCoverS")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
        writer.name("sizeProfileCoverM")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)

        writer.name("sizePostTeaserM")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("sizePhotoM")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
