/*
 * Reads and writes a QuestionFragment.Profile whose only key, photo, is a nested object handled by
 * PhotoAdapter5.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Wraps an optional photo; an object without a photo key still yields a QuestionFragment.Profile with photo
 * null.
 */
object PhotoWrapperAdapter : Resolver<QuestionFragment.Profile> {
    /**
     * With a single name, selectName returns 0 for photo and -1 at the end of the object, skipping
     * any other key.
     */
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.name("photo")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Profile) {
        writePhoto(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Profile {
        var photo: QuestionFragment.Photo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // PhotoAdapter5 is wrapped by Adapters.obj and Adapters.nullable, the same chain
                // writePhoto uses, so a photo read here is written back through the same adapters.
                0 -> photo = Adapters.nullable(Adapters.obj(PhotoAdapter5)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuestionFragment.Profile(
            photo = photo
        )
    }

    /**
     * photo is always written, even when null, so the output always has the photo key.
     */
    fun writePhoto(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Profile) {
        writer.name("photo")
        Adapters.nullable(Adapters.obj(PhotoAdapter5)).accept(writer, customScalarAdapters, value.photo)
    }
}
