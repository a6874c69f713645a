/*
 * Writes the variables of SeriesDeleteMutation: a required id, two optional strings asUser and
 * asPage, and three image sizes through KeyScalarAdapter. The optional ones appear only when set;
 * everything else is written on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SeriesDeleteMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileVariablesAdapter3 {
    fun writeVariables(writer: JsonWriter, value: SeriesDeleteMutation, customScalarAdapters: CustomScalarAdapters, auto_cast: Boolean) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        // Only an Optional2.Present adds the key; for any other Optional2 value both name and
        // value are left out, so the variable is omitted rather than sent.
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            // The whole Optional2 is passed on, and Adapters.optional uses NullableStringAdapter
            // for the value it wraps.
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters, value.asUser)
        }
        // Follows the same rule as asUser: the key is written only when asPage is an
        // Optional2.Present.
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters, value.asPage)
        }
        // The three size values always follow the optional ones, in the order shown.
        writer.name("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
