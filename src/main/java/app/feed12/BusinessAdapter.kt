/*
 * Converts a wallet object with one optional business field between JSON and
 * PaymentHistoryInfoFragment.Wallet, and hands the business object itself to
 * TypenameFragmentAdapter9.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object BusinessAdapter: Adapter<PaymentHistoryInfoFragment.Wallet> {

    private val responseNames = listOf("business")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentHistoryInfoFragment.Wallet {

        var business: PaymentHistoryInfoFragment.Business? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // Adapters.nullable lets business be null, and no missingField check follows, so
                // an absent field also leaves business null.
                0 -> business = Adapters.nullable(Adapters.obj(TypenameFragmentAdapter9, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PaymentHistoryInfoFragment.Wallet(
            business = business
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentHistoryInfoFragment.Wallet
    ) {
        // The business name is always written, even when its value is null.
        writer.name("business")
        Adapters.nullable(Adapters.obj(TypenameFragmentAdapter9, true)).toJson(writer, customScalarAdapters, value.business)
    }
}
