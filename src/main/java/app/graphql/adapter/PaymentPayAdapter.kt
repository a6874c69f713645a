/*
 * Converts the top-level response data of PaymentPayMutation. Its only field, the required
 * payment_pay, is read and written through TypedWrapperAdapter with obj(true), which buffers that
 * object first.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.PaymentPayMutation

object PaymentPayAdapter: Adapter<PaymentPayMutation.Data> {

    private val RESPONSE_NAMES = listOf("payment_pay")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentPayMutation.Data {
        var paymentPay: PaymentPayMutation.Payment_pay? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> paymentPay = TypedWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The mutation result must be present; if payment_pay never appeared, missingField throws
        // instead of returning Data.
        return PaymentPayMutation.Data(payment_pay = paymentPay ?: missingField(reader, "payment_pay"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentPayMutation.Data) {
        // Only the field name is written here; obj adds the braces of the nested object.
        writer.name("payment_pay")
        TypedWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.payment_pay)
    }
}
