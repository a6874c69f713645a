package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ZalveRenSecurityQuery
import app.json.JsonReader
import app.json.JsonWriter

/** ZalveRenSecurityQuery's search_invest_security: the required range, read by CursorDataAdapter2. */
object ZalveRenSecurityFieldAdapter : Resolver<ZalveRenSecurityQuery.ZalveRenSecurityField> {
    private val RESPONSE_NAMES = listOf("range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZalveRenSecurityQuery.ZalveRenSecurityField {
        var range: ZalveRenSecurityQuery.Range? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            range = Adapters.obj(CursorDataAdapter2).resolve(reader, customScalarAdapters)
        }
        return ZalveRenSecurityQuery.ZalveRenSecurityField(range ?: CoroutineFailures.fail(reader, "range"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZalveRenSecurityQuery.ZalveRenSecurityField) {
        writer.name("range")
        Adapters.obj(CursorDataAdapter2).accept(writer, customScalarAdapters, value.range)
    }
}
