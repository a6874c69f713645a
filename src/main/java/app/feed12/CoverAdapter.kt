/*
 * Converts a SeriesFragment.SeriesCover to and from JSON through one key, cover, whose value is
 * read and written by ImageEffectsAdapter through the same nullable wrapping in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CoverAdapter : Resolver<SeriesFragment.SeriesCover> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesFragment.SeriesCover) {
        write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesFragment.SeriesCover {
        var cover: SeriesFragment.Cover? = null

        while (true) {
            when (reader.selectName(COVER_KEYS)) {
                0 -> cover = Adapters.nullable(Adapters.notNull(ImageEffectsAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // No presence check is made, so an object lacking the cover key still yields a SeriesCover
        // whose cover is null instead of failing.
        return SeriesFragment.SeriesCover(
            cover = cover,
        )
    }

    private val COVER_KEYS = listOf("cover")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesFragment.SeriesCover) {
        writer.name("cover")
        Adapters.nullable(Adapters.notNull(ImageEffectsAdapter)).accept(writer, customScalarAdapters, value.cover)
    }
}
