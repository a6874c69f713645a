/*
 * Maps a JSON object of three string fields to SponsorPurchaseTarget.Data and back. resolve fills
 * local slots from whichever keys appear, checks the two required slots and builds the value.
 * accept emits the keys in list order.
 */
package app.feed12

import app.coroutine.context.Adapters.NullableStringAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.checkFieldIsNonNull
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SponsorPurchaseTarget.Data (an article category): id and name are required, the icon may be null.
 */
object NamedIconAdapter2 : Resolver<SponsorPurchaseTarget.Data> {
    /**
     * Index order matches the when branches: "id" gives 0, "name" gives 1 and "icon" gives 2.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "icon")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseTarget.Data {
        var id : kotlin.String? = null
        var name : kotlin.String? = null
        var icon : kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = StringAdapter.resolve(reader, customScalarAdapters)
                // Unlike id and name, icon is read with NullableStringAdapter and has no check
                // below, so a missing icon key leaves it null.
                2 -> icon = NullableStringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        if (id == null) { checkFieldIsNonNull(reader, "id") }
        if (name == null) { checkFieldIsNonNull(reader, "name") }
        return SponsorPurchaseTarget.Data(id, name, icon)
    }

    /**
     * icon is written even when it is null, so the output always has all three keys; the enclosing
     * object must already be open.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseTarget.Data) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("icon")
        NullableStringAdapter.accept(writer, customScalarAdapters, value.icon)
    }
}
