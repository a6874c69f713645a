/*
 * Reads and writes a Period object with two required fields: a string id and a nested
 * qualify_extend object handled by IapProductAdapter. fromJson loops over the keys and fails if
 * either one never appears. toJson passes to write, which emits both keys in a fixed order.
 */
package app.feed12

import app.feed12.MeldeTraSubscriptionFragment.Period
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object IdMeldeTraAdapter : Adapter<Period> {

    /**
     * The position in this list is the index that selectName returns, so 0 is id and 1 is
     * qualify_extend. Reordering the list means changing the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("id", "qualify_extend")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Period {
        var id: String? = null
        var meldeTra: MeldeTraSubscriptionFragment.Qualify_extend? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> meldeTra = IapProductAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField does not return, so both values are non-null by the time Period is built.
        if (id == null) { missingField(reader, "id") }
        if (meldeTra == null) { missingField(reader, "qualify_extend") }
        return Period(
            id = id,
            qualify_extend = meldeTra,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Period) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Period) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("qualify_extend")
        IapProductAdapter.obj().toJson(writer, customScalarAdapters, value.qualify_extend)
    }
}
