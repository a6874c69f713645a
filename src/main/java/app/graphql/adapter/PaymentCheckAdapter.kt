/*
 * Reads and writes PaymentCheckMutation's data, whose single payment_check object is required and
 * parsed by TypenamedNodeAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import app.graphql3.PaymentCheckMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentCheckAdapter : Adapter<PaymentCheckMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "payment_check"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentCheckMutation.Data {
        var payment_check: PaymentCheckMutation.PaymentCheckSelection? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() wrapper here, so payment_check is read as a non-null
                // object.
                0 -> payment_check = TypenamedNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without the payment_check key leaves the variable null and reaches
        // missingField.
        if (payment_check == null) {
            missingField(reader, "payment_check")
        }
        return PaymentCheckMutation.Data(
            payment_check
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentCheckMutation.Data) {
        writer.name("payment_check")
        // Written under the JSON name payment_check from the Kotlin property paymentCheck.
        TypenamedNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.paymentCheck)
    }
}
