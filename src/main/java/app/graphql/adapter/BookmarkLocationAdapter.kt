/*
 * Reads and writes the data of BookmarkLocationSaveMutation. Its only key holds an object handled
 * by LocationAdapter8 inside Adapters.obj with false and no nullable wrapper, so the saved
 * location is required.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkLocationSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** BookmarkLocationSaveMutation's data: the required bookmark_location_save result. */
object BookmarkLocationAdapter : Resolver<BookmarkLocationSaveMutation.Data> {
    private val RESPONSE_NAMES = listOf("bookmark_location_save")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkLocationSaveMutation.Data {
        var result: BookmarkLocationSaveMutation.BookmarkLocationSave? = null
        // The loop ends when selectName returns anything but 0. A key that never shows leaves
        // result null, and CoroutineFailures.fail is then called with the key name.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            result = Adapters.obj(LocationAdapter8, false).resolve(reader, customScalarAdapters)
        }
        return BookmarkLocationSaveMutation.Data(result ?: CoroutineFailures.fail(reader, "bookmark_location_save"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkLocationSaveMutation.Data) {
        writer.name("bookmark_location_save")
        Adapters.obj(LocationAdapter8, false).accept(writer, customScalarAdapters, value.bookmark_location_save)
    }
}
