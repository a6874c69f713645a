/*
 * Converts one ABTestingQuery.ABTestingHttpHeader between JSON and Kotlin: a pair of required
 * strings named "key" and "value". Both are read with Adapters.StringAdapter, and both are checked
 * before the header object is built. accept writes them back in the same key order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ABTestingQuery
import r4.JsonReader
import r4.JsonWriter

object KeyValueAdapter: Resolver<ABTestingQuery.ABTestingHttpHeader>  {
    private val RESPONSE_NAMES: List<String> = listOf("key", "value")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ABTestingQuery.ABTestingHttpHeader {
        var key: String? = null
        // This local holds the header's "value" field. It is unrelated to the accept parameter of
        // the same name further down.
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> value = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in argument order, so key is checked before value. If a key was missing,
        // CoroutineFailures.fail receives the JSON name of that key.
        return ABTestingQuery.ABTestingHttpHeader(
            key = key ?: CoroutineFailures.fail(reader, "key"),
            value = value ?: CoroutineFailures.fail(reader, "value")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ABTestingQuery.ABTestingHttpHeader) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ABTestingQuery.ABTestingHttpHeader) {
        writer.name("key")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.key)
        writer.name("value")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.value)
    }
}
