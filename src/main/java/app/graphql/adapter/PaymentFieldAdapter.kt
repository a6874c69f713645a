/*
 * Reads and writes PaymentDetailQuery.PaymentData, whose single payment field is optional and is
 * passed to PayForAdapter through obj wrapped in nullable. resolve passes whatever it found
 * straight to the constructor, with no fail guard.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.PaymentDetailQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentFieldAdapter : Resolver<PaymentDetailQuery.PaymentData> {
    private val RESPONSE_NAMES = listOf("payment")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentDetailQuery.PaymentData {
        // Stays null when the key is absent, so an empty object {} yields PaymentData with payment
        // null.
        var payment: PaymentDetailQuery.Payment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> payment = nullable(obj(PayForAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return PaymentDetailQuery.PaymentData(
            payment = payment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentDetailQuery.PaymentData) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentDetailQuery.PaymentData) {
        // The key is written in every case, and the value, null or not, goes through the same
        // nullable(obj(...)) chain.
        writer.name("payment")
        nullable(obj(PayForAdapter)).write(writer, customScalarAdapters, value.payment)
    }
}
