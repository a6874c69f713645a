/*
 * Maps the Range page of InvestSecurityArticlesQuery to and from JSON: a before cursor string that
 * may be null, and a required data list whose items go through TypenameCoverAdapter. resolve
 * collects both keys in one pass over the object, and write emits them in the same order, before
 * then data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestSecurityArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CursorPageDataAdapter : Resolver<InvestSecurityArticlesQuery.Range> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityArticlesQuery.Range {
        var before: String? = null
        var data: List<InvestSecurityArticlesQuery.Data1>? = null
        while (true) {
            // Indices follow PAGE_DATA_KEYS: 0 is before and 1 is data. Any other result stops the
            // loop, so the two keys may arrive in either order.
            when (reader.selectName(PAGE_DATA_KEYS)) {
                0 -> before = Adapters.optionalString.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameCoverAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing before is accepted and stays null, but a missing data list goes to
        // missingField.
        return InvestSecurityArticlesQuery.Range(
            before = before,
            data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityArticlesQuery.Range) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityArticlesQuery.Range) {
        writer.name("before")
        Adapters.optionalString.write(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameCoverAdapter, true)).write(writer, customScalarAdapters, value.data)
    }

    private val PAGE_DATA_KEYS = AbstractQueueBase.keys("before", "data")

}
