/*
 * Maps the response of a phone-validity query between JSON and its Data object, which carries a
 * single required boolean under check_phone_validity. accept forwards to write, and resolve reads
 * the field wherever the reader offers it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.CheckPhoneValidityQuery.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CheckPhoneValidityAdapter : Resolver<Data> {

    private val RESPONSE_NAMES = listOf("check_phone_validity")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var checkPhoneValidity: Boolean? = null
        // For {"check_phone_validity": true} the first pass selects index 0 and stores true; the
        // next selectName result, which cannot be 0 again for a single key, ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> checkPhoneValidity = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A field that never appears leaves the local null, and that null is routed to fail with
        // the JSON field name instead of producing a Data.
        return Data(checkPhoneValidity = checkPhoneValidity ?: fail(reader, "check_phone_validity"))
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("check_phone_validity")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.checkPhoneValidity)
    }
}
