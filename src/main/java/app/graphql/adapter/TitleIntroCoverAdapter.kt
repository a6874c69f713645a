/*
 * Converts the profile block of the series header query between JSON and its model. resolve
 * matches each field name to a slot by its index in RESPONSE_NAMES and builds the profile once the
 * loop stops. accept writes the three fields back in list order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesHeaderWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** SeriesHeaderWatcherQuery's profile: the required title, the nullable introduction and cover (PixelatedImageAdapter). */
object TitleIntroCoverAdapter : Resolver<SeriesHeaderWatcherQuery.Profile> {
    private val RESPONSE_NAMES = listOf("title", "introduction", "cover")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesHeaderWatcherQuery.Profile {
        var title: String? = null
        var introduction: String? = null
        var cover: SeriesHeaderWatcherQuery.Cover? = null
        while (true) {
            // Indexes 0, 1 and 2 follow the order of RESPONSE_NAMES, so renaming or reordering
            // that list means moving these branches too.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> introduction = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                2 -> cover = Adapters.nullable(Adapters.obj(PixelatedImageAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only title is required. {"title":"A","cover":null} gives Profile("A", null, null), while
        // an object with no title reaches CoroutineFailures.fail with "title".
        return SeriesHeaderWatcherQuery.Profile(
            title = title ?: CoroutineFailures.fail(reader, "title"),
            introduction = introduction,
            cover = cover
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesHeaderWatcherQuery.Profile) {
        // All three names are written every time. A null introduction or cover is passed to its
        // nullable adapter rather than left out.
        writer.name("title")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.title)
        writer.name("introduction")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.introduction)
        writer.name("cover")
        Adapters.nullable(Adapters.obj(PixelatedImageAdapter)).accept(writer, customScalarAdapters, value.cover)
    }
}
