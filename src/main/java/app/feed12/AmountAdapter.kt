/*
 * Maps a payment fragment's Coupon object to and from JSON, carrying one required Double named
 * "amount" through DoubleAdapter in both directions.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object AmountAdapter: Adapter<PaymentFragment.Coupon> {

    /**
     * A JSON object such as {"amount": 12.5} yields Coupon(amount = 12.5). If the key never
     * appears, amount stays null and missingField throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.Coupon {
        var amount: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PaymentFragment.Coupon(
            amount = amount ?: missingField(reader, "amount")
        )
    }

    /**
     * Emits just the "amount" pair; the caller owns the start and end of the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.Coupon) {
        with(value) {
            writer.name("amount")
            DoubleAdapter.toJson(writer, customScalarAdapters, amount)
        }
    }

    private val RESPONSE_NAMES = listOf(
        "amount"
    )
}
