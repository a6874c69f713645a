/*
 * Converts the Range of a location-vouchers query between JSON and its Kotlin form. fromJson reads
 * an optional before string and a required list of voucher entries, with each entry handed to
 * TypenameAdapter17. toJson writes the same two names back in a fixed order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.LocationVouchersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Range pairs an optional before string with a required data list of vouchers.
 */
object BeforeDataAdapter2 : Adapter<LocationVouchersQuery.Range> {
        /**
         * Positions in this list are the indexes selectName returns, so the when branches below
         * must follow the same order.
         */
        private val fieldNames = listOf("before", "data")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationVouchersQuery.Range {
            var before: String? = null
            var data: List<LocationVouchersQuery.Data1>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> before = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // If data appears twice, the later list replaces the earlier one.
                    1 -> data = Adapters.list(Adapters.obj(TypenameAdapter17, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing before stays null, but a missing data list is reported through
            // missingField.
            if (data == null) {
                missingField(reader, "data")
            }
            return LocationVouchersQuery.Range(
                    before = before,
                    data = data
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationVouchersQuery.Range) {
            writer.name("before")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
            writer.name("data")
            Adapters.list(Adapters.obj(TypenameAdapter17, true)).toJson(writer, customScalarAdapters, value.data)
        }
    }
