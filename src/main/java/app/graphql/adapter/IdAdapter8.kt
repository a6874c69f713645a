/*
 * Reads and writes WalletRegisterMutation's Wallet, whose only field is a required string "id".
 * resolve reads "id" through Adapters.StringAdapter, stops at the first selectName result other
 * than 0, and reports a missing id through CoroutineFailures.fail. write emits just the "id" name
 * and its string, leaving the object braces to the caller.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.WalletRegisterMutation.Wallet
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdAdapter8 : Resolver<Wallet> {
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("id")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Wallet) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Wallet {
        var id: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // If "id" appears more than once, the last value read wins.
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only a missing key reaches this branch; an empty string "" is not null and becomes the
        // wallet id.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }

        return Wallet(
            id = id,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Wallet) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    }
}
