/*
 * Converts a PageOnAccountFragment.SizeM, made of a __typename and a photo fragment handled by
 * PhotoAdapter8, with both stored in one JSON object. Reading scans for __typename, rewinds, lets
 * PhotoAdapter8 read the object again, and only then checks that __typename was present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageOnAccountFragment.SizeM
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameNodeV2Adapter : Resolver<SizeM>
{
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeM)
    {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeM
    {
        var typename: String? = null
        // Any name other than __typename stops the scan. The rewind below lets the photo fragment
        // still see every field of the object.
        while (reader.selectName(RESPONSE_NAMES) == 0)
        {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }

        // the fragment fields are read again from the start of the object
        reader.rewind()

        val pf = PhotoAdapter8.resolve(reader, customScalarAdapters)

        if (typename == null)
        {
            CoroutineFailures.fail(reader, "__typename")
        }

        return SizeM(typename, pf)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeM)
    {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // PhotoAdapter8 writes its fields after __typename into the same open object rather than
        // nesting them.
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
} // object
