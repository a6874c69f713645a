/*
 * Converts NavigationHeaderProfileWatcherQuery.Profile, which has only an optional photo object,
 * handled by ImagePixelateAdapter through obj().nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql3.NavigationHeaderProfileWatcherQuery

object PhotoFieldAdapter: Adapter<NavigationHeaderProfileWatcherQuery.Profile> {

    private val RESPONSE_NAMES = listOf("photo")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationHeaderProfileWatcherQuery.Profile {
        var photo: NavigationHeaderProfileWatcherQuery.Photo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> photo = ImagePixelateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the required fields in the other adapters, photo is never checked with
        // missingField. Both an absent photo and a JSON null produce a Profile whose photo is
        // null.
        return NavigationHeaderProfileWatcherQuery.Profile(photo = photo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.Profile) {
        writer.name("photo")
        // A null photo is written as JSON null under the photo name.
        ImagePixelateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
    }
}
