/*
 * Converts SeriesTeaserFragment.Profile to and from a JSON object with the keys title,
 * introduction and cover. resolve fills three nullable locals from the keys it meets and then
 * builds the Profile, where only title must be present. write always emits all three keys in a
 * fixed order, so a null introduction or cover is still written under its name.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object ArticleAdapter4 : Resolver<SeriesTeaserFragment.Profile> {
    private val RESPONSE_NAMES = listOf("title", "introduction", "cover")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserFragment.Profile {
        var title: String? = null
        var introduction: String? = null
        var cover: SeriesTeaserFragment.Cover? = null

        while (true) {
            // selectName matches against RESPONSE_NAMES by position: index 0 is title, 1 is
            // introduction and 2 is cover. Reordering that list changes which branch runs.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> introduction = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                // cover goes through PixelateOptionsAdapter wrapped in obj and then nullable, the
                // same chain that write uses at the end.
                2 -> cover = Adapters.nullable(Adapters.obj(PixelateOptionsAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        return SeriesTeaserFragment.Profile(
                title = title ?: reader.fail("title"),
                introduction = introduction,
                cover = cover
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserFragment.Profile) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserFragment.Profile) {
        writer.name("title")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.title)
        writer.name("introduction")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.introduction)
        writer.name("cover")
        Adapters.nullable(Adapters.obj(PixelateOptionsAdapter)).write(writer, customScalarAdapters, value.cover)
    }
}
