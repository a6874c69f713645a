/*
 * Writes the variables of MeldeTraSubscriptionsQuery as fields of an object the caller has opened,
 * in the order businessId, beforeId, limit, sizeProfilePhotoS.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.adapter2.KeyScalarAdapter
import app.graphql3.MeldeTraSubscriptionsQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes MeldeTraSubscriptionsQuery variables; businessId, limit and sizeProfilePhotoS are
 * always emitted.
 */
object FeedQueryVariablesWriter2 {
    fun write(
        writer: JsonWriter,
        value: MeldeTraSubscriptionsQuery,
        customScalarAdapters: CustomScalarAdapters,
        writeDefaults: Boolean
    ) {
        writer.name("businessId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.businessId)
        // If beforeId is absent, the key is left out. A Present holding null writes the key with a
        // null through NullableStringAdapter, so the server can tell these two cases apart.
        if (value.beforeId is Optional2.Present<*>) {
            writer.name("beforeId")
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(
                writer,
                customScalarAdapters,
                value.beforeId as Optional2.Present<String?>
            )
        }
        writer.name("limit")
        // limit is a plain Int, so it is always sent as a number and never as null.
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
