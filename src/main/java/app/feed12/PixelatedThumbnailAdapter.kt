/*
 * Reads and writes a Photo of TopicAuthorFragment. id and pixelate are plain strings, and sizeS is
 * an object passed through ContentTypenameAdapter under Adapters.nullable with a true flag. accept
 * delegates to writeThumbnail, which emits the three keys in FIELD_NAMES order. resolve fills them
 * by index until selectName gives anything outside 0 to 2.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PixelatedThumbnailAdapter : Resolver<TopicAuthorFragment.Photo> {
    /**
     * Positions 0, 1 and 2 in this list map to id, pixelate and sizeS in the when branches of
     * resolve.
     */
    private val FIELD_NAMES = listOf("id", "pixelate", "sizeS")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicAuthorFragment.Photo) = writeThumbnail(writer, customScalarAdapters, value)

    fun writeThumbnail(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicAuthorFragment.Photo) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("pixelate")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
        writer.name("sizeS")
        Adapters.nullable(ContentTypenameAdapter, true).accept(writer, customScalarAdapters, value.sizeS)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicAuthorFragment.Photo {
        var id: String? = null
        var pixelate: String? = null
        var sizeS: TopicAuthorFragment.SizeS? = null
        loop@while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> sizeS = Adapters.nullable(ContentTypenameAdapter, true).resolve(reader, customScalarAdapters) as TopicAuthorFragment.SizeS
                else -> break@loop
            }
        }
        // All three fields are required. After the loop, each one still null is passed by name to
        // CoroutineFailures.fail, checked in the order id, pixelate, sizeS.
        if (id == null) { CoroutineFailures.fail(reader, "id") }
        if (pixelate == null) { CoroutineFailures.fail(reader, "pixelate") }
        if (sizeS == null) { CoroutineFailures.fail(reader, "sizeS") }
        return TopicAuthorFragment.Photo(id = id, pixelate = pixelate, sizeS = sizeS)
    }
}
