/*
 * Reads and writes PageAccountShortWithProfilePhotoQuery.Page, which pairs a __typename string
 * with fields owned by AliasProfileAdapter. resolve first scans the object for __typename, then
 * rewinds the reader so AliasProfileAdapter can read the same object from the start. write puts
 * __typename and the fragment's fields side by side in one object. The rewind is what lets the two
 * readers share one JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AliasProfileAdapter
import app.graphql3.PageAccountShortWithProfilePhotoQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenamedContainerAdapter : Resolver<PageAccountShortWithProfilePhotoQuery.Page> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountShortWithProfilePhotoQuery.Page {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(CONTAINER_KEYS)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, the fragment adapter would start wherever the __typename scan
        // stopped and miss earlier keys.
        reader.rewind()
        val pageOnAccountShortWithProfilePhotoFragment = AliasProfileAdapter.resolve(reader, customScalarAdapters)
        // __typename is checked only after the fragment has been read; a missing one goes to
        // missingField.
        return (__typename ?: CoroutineFailures.missingField(reader, "__typename")).let {
            PageAccountShortWithProfilePhotoQuery.Page(
                __typename = it,
                pageOnAccountShortWithProfilePhotoFragment = pageOnAccountShortWithProfilePhotoFragment
            )
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountShortWithProfilePhotoQuery.Page) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountShortWithProfilePhotoQuery.Page) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        AliasProfileAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountShortWithProfilePhotoFragment)
    }

    private val CONTAINER_KEYS = AbstractQueueBase.keys("__typename")

}
