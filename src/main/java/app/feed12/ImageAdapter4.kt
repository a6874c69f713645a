/*
 * Converts a photo object between JSON and CommentArticleFragment.Photo. resolve reads the four
 * listed fields in any order, with the nested size objects going through TypenameAdapter3 and
 * TypenameOnlyAdapter, and then checks that each field was present before it builds the value.
 * accept hands off to writeImage, which emits the same four fields in a fixed order. Neither
 * direction keeps state between calls.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter4: Resolver<CommentArticleFragment.Photo> {

    /**
     * selectName answers with an index into this list, so the order here must match the numbered
     * branches in resolve: 0 is id and 3 is sizeFullscreen.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "pixelate",
        "sizeM",
        "sizeFullscreen",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleFragment.Photo {
        var id: String? = null
        var pixelate: String? = null
        var sizeM: CommentArticleFragment.SizeM? = null
        var sizeFullscreen: CommentArticleFragment.SizeFullscreen? = null
        // Fields may arrive in any order, and the loop ends at the first answer that is not a
        // listed index.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> sizeM = Adapters.obj(TypenameAdapter3, true).resolve(reader, customScalarAdapters)
                3 -> sizeFullscreen = Adapters.obj(TypenameOnlyAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The presence checks run only after the whole object has been consumed, so for input
        // lacking both id and sizeM, id is checked first.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (pixelate == null) {
            CoroutineFailures.fail(reader, "pixelate")
        }
        if (sizeM == null) {
            CoroutineFailures.fail(reader, "sizeM")
        }
        if (sizeFullscreen == null) {
            CoroutineFailures.fail(reader, "sizeFullscreen")
        }
        return CommentArticleFragment.Photo(
            id = id,
            pixelate = pixelate,
            sizeM = sizeM,
            sizeFullscreen = sizeFullscreen
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleFragment.Photo) {
        writeImage(writer, customScalarAdapters, value)
    }

    fun writeImage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleFragment.Photo) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("pixelate")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
        writer.name("sizeM")
        Adapters.obj(TypenameAdapter3, true).accept(writer, customScalarAdapters, value.sizeM)
        writer.name("sizeFullscreen")
        Adapters.obj(TypenameOnlyAdapter, true).accept(writer, customScalarAdapters, value.sizeFullscreen)
    }
}
