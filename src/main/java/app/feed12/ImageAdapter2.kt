/*
 * Reads and writes a NotificationArticleInfoFragment.Photo with three required fields: the strings
 * id and pixelate, and the nested sizeM object handled by EntityFragmentAdapter through
 * objectAdapter. resolve collects the fields in whatever order the JSON gives them and fails if
 * any is absent. accept passes the work to writeImage, which writes them in the fixed order of
 * keys without opening or closing the surrounding object.
 */
package app.feed12

import app.coroutine.context.Resolver
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.Adapters.objectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ImageAdapter2 : Resolver<NotificationArticleInfoFragment.Photo> {
    private val keys: List<String> = listOf("id", "pixelate", "sizeM")
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationArticleInfoFragment.Photo,
    ) {
        writeImage(writer, customScalarAdapters, value)
    }

    override
    fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationArticleInfoFragment.Photo {
        var id: String? = null
        var pixelate: String? = null
        var sizeM: NotificationArticleInfoFragment.SizeM? = null
        while (true) {
            // selectName returns a position in keys, so reordering keys without changing these
            // branches would store values in the wrong fields.
            when (reader.selectName(keys)) {
                0 -> id = StringAdapter.resolve(reader,
                    customScalarAdapters)
                1 -> pixelate = StringAdapter.resolve(reader,
                    customScalarAdapters)
                2 -> sizeM =
                    objectAdapter(EntityFragmentAdapter, true)
                        .resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in this order and fail does not return. With both id and sizeM missing,
        // the failure therefore names id.
        if (id == null) CoroutineFailures.fail(reader, "id")
        if (pixelate == null) CoroutineFailures.fail(reader, "pixelate")
        if (sizeM == null) CoroutineFailures.fail(reader, "sizeM")
        return NotificationArticleInfoFragment.Photo(
            id = id,
            pixelate = pixelate,
            sizeM = sizeM,
        )
    }

    fun writeImage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationArticleInfoFragment.Photo) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("pixelate")
        StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
        writer.name("sizeM")
        objectAdapter(EntityFragmentAdapter, true)
            .accept(writer, customScalarAdapters, value.sizeM)
    }
}
