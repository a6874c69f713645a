/*
 * Parses and writes the Data root of the fund-item-default mutation. Its only field is the
 * fund_item_default object, which is read and written through TypenameWithEntryAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.FundItemDefaultMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FundItemDefaultAdapter : Adapter<FundItemDefaultMutation.Data> {
        /**
         * The JSON name keeps its underscore while the Kotlin property is fundItemDefault, and
         * both fromJson and toJson must use this same spelling.
         */
        private val fieldNames = listOf("fund_item_default")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FundItemDefaultMutation.Data {
            var fundItemDefault: FundItemDefaultMutation.FundItemDefault? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> fundItemDefault = Adapters.obj(TypenameWithEntryAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The mutation result is required, so a response without fund_item_default goes to
            // missingField.
            if (fundItemDefault == null) {
                missingField(reader, "fund_item_default")
            }
            return FundItemDefaultMutation.Data(
                    fundItemDefault = fundItemDefault
            )
        }

        /**
         * Writes the single name and delegates the object body to TypenameWithEntryAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemDefaultMutation.Data) {
            writer.name("fund_item_default")
            Adapters.obj(TypenameWithEntryAdapter, true).toJson(writer, customScalarAdapters, value.fundItemDefault)
        }
    }
