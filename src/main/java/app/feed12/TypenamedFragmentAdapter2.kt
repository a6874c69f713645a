/*
 * Reads and writes SizeM by taking __typename from the object and parsing the rest of that same
 * object with TypenamedFragmentAdapter8.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver

object TypenamedFragmentAdapter2 : Resolver<SizeM> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeM {
        var __typename: String? = null
        // Only a leading __typename is read; the loop stops at the first name that selectName does
        // not map to index 0.
        while (reader.selectName(fieldNames) == 0) {
            __typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        }
        // Read the same object again for the fragment's own fields.
        reader.rewind()
        val photoFragment = TypenamedFragmentAdapter8.resolve(reader, customScalarAdapters)
        // The fragment is parsed before this check, so a missing __typename is reported only after
        // that parse succeeds.
        if (__typename != null) {
            return SizeM(__typename, photoFragment)
        }
        CoroutineFailures.fail(reader, "__typename")
    }

    private val fieldNames: List<String> = listOf("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeM) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same open object right after __typename, with no
        // nesting.
        TypenamedFragmentAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
