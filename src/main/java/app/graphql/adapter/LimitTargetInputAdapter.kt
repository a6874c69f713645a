/*
 * Serialises the variables of `SysNotificationsQuery` as JSON name/value pairs. `limit`, `target`
 * and four image-size keys are always written. `beforeId` is written only when it is an
 * `Optional2.Present`. There is no reading side. Each value goes through its own scalar adapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawRefAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SysNotificationsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object LimitTargetInputAdapter {
    fun write(writer: JsonWriter, value: SysNotificationsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("limit")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)

        writer.name("target")
        // `target` goes through `RawRefAdapter` rather than a built-in adapter.
        RawRefAdapter.write(writer, customScalarAdapters, value.target)

        // Any `Present` instance gets the key, whatever it holds. Any other `Optional2` value
        // leaves `beforeId` out of the object entirely. Example: with it absent, the keys written
        // are `limit`, `target`, then the four size keys.
        if (value.beforeId is Optional2.Present<*>) {
            writer.name("beforeId")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.beforeId)

        }
        // The four size variables share `KeyScalarAdapter` and are emitted unconditionally, in
        // this fixed order.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)

        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

    }
}
