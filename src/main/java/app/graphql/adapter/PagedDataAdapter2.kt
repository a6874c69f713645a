/*
 * Handles one page of sponsor purchases: an optional "before" string and a required "data" list
 * whose items each go through TypenameLinkAdapter. resolve collects both keys in any order. accept
 * writes them back in the fixed order before, then data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorPurchasesByBusinessQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PagedDataAdapter2 : Resolver<SponsorPurchasesByBusinessQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchasesByBusinessQuery.Range {
        var before: String? = null
        var data: List<SponsorPurchasesByBusinessQuery.Data1>? = null
        while (true) {
            // The indices follow RESPONSE_NAMES, so 0 is "before" and 1 is "data". Reordering that
            // list without changing these branches would swap the fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameLinkAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // before may stay null because it is optional, but a missing "data" key goes to
        // missingField.
        return SponsorPurchasesByBusinessQuery.Range(
                before = before,
                data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchasesByBusinessQuery.Range) {
        //srart json
        writer.name("before")
        // "before" is written even when its value is null, through the nullable adapter, rather
        // than being left out.
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameLinkAdapter, true)).toJson(writer, customScalarAdapters, value.data)
    }
}
