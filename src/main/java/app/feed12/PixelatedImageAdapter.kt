/*
 * Converts an object holding id, pixelate and a nested sizeS object into PhotoSize and back, with
 * all three fields required. The nested object is handled by TypenameFragmentAdapter28, wrapped
 * through Adapters.obj with the same true flag in both directions, so reading and writing use one
 * shape.
 */
package app.feed12

import app.feed12.UserOnAccountShortWithProfilePhotoFragment.PhotoFragmentWrapper
import app.feed12.UserOnAccountShortWithProfilePhotoFragment.PhotoSize
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PixelatedImageAdapter : Resolver<PhotoSize> {
    private val FIELD_NAMES: List<String> = listOf(
        "id", "pixelate", "sizeS"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoSize {
        var id: String? = null
        var pixelate: String? = null
        var sizeS: PhotoFragmentWrapper? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // The whole nested sizeS object is read here by the wrapped adapter, not field by
                // field in this loop.
                2 -> sizeS = Adapters.obj(TypenameFragmentAdapter28, true)
                    .resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each missing field is reported under its JSON key, with checks in FIELD_NAMES order: id,
        // then pixelate, then sizeS.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (pixelate == null) {
            CoroutineFailures.fail(reader, "pixelate")
        }
        if (sizeS == null) {
            CoroutineFailures.fail(reader, "sizeS")
        }
        return PhotoSize(id, pixelate, sizeS)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoSize) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("pixelate")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
        // The name must come before the value so the nested object lands under the sizeS key.
        writer.name("sizeS")
        Adapters.obj(TypenameFragmentAdapter28, true).accept(writer, customScalarAdapters, value.sizeS)
    }
}
