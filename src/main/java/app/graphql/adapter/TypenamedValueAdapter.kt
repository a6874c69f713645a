/*
 * Converts VoucherTypeQuery.SizeS, a __typename paired with photo fields read by PhotoAdapter8,
 * between JSON and objects. resolve takes __typename in a first scan, rewinds, and lets
 * PhotoAdapter8 read the whole object. write emits __typename and then PhotoAdapter8's output into
 * the same object, so the two share one level of JSON.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PhotoAdapter8
import app.graphql3.VoucherTypeQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenamedValueAdapter : Resolver<VoucherTypeQuery.SizeS> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherTypeQuery.SizeS {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind must come before PhotoAdapter8.resolve, or that call would read from wherever
        // the scan stopped.
        reader.rewind()
        val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
        // A missing __typename is reported through missingField only after the photo fragment has
        // been read.
        return (__typename ?: CoroutineFailures.missingField(reader, "__typename")).let {
            VoucherTypeQuery.SizeS(
                __typename = it,
                photoFragment = photoFragment)
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypeQuery.SizeS) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypeQuery.SizeS) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }

    private val TYPENAME_KEYS = AbstractQueueBase.keys("__typename")

}
