/*
 * Converts the `diamond_transfer_prototype` result of `DiamondTransferPrototypeMutation`, an
 * object holding only a required string `id`. `resolve` scans the already-open object for `id` and
 * ignores any other key. `write` emits the single field back.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransferPrototypeMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter10 : Resolver<DiamondTransferPrototypeMutation.Diamond_transfer_prototype> {
    private val responseNames = listOf("id")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransferPrototypeMutation.Diamond_transfer_prototype) {
        write(writer, customScalarAdapters, value as DiamondTransferPrototypeMutation.Diamond_transfer_prototype);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransferPrototypeMutation.Diamond_transfer_prototype {
        // Stays null until case 0 reads the key, which happens with the non-null string adapter.
        var id: String? = null
        loop@while (true) {
            // With a single name in `responseNames`, only index 0 is ever meaningful. Any other
            // result ends the loop.
            when (reader.selectName(responseNames)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Example: `{"other":1}` leaves `id` null, so the value comes from
        // `CoroutineFailures(reader, "id")`. `{"id":"a"}` gives `id` = "a".
        return DiamondTransferPrototypeMutation.Diamond_transfer_prototype(
            id = id ?: CoroutineFailures(reader, "id")
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransferPrototypeMutation.Diamond_transfer_prototype) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    }
}
