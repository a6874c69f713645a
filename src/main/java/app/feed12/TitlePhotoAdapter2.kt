/*
 * Reads and writes a Teaser with two optional fields: a string title and a photo object parsed by
 * ImageEffectAdapter. fromJson fills whichever of the keys appear, in any order. write emits both
 * keys every time and uses JSON null for missing values.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.feed12.ArticleMonetizedFragment.Teaser
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TitlePhotoAdapter2 : Adapter<Teaser> {

    /**
     * Index 0 is title and index 1 is photo in the when below, so the list and the branches must
     * stay in step.
     */
    private val RESPONSE_NAMES = listOf("title", "photo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teaser {
        var title: String? = null
        var photo: ArticleMonetizedFragment.Photo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> photo = ImageEffectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is required. A missing key or a JSON null leaves that field null, and no
        // missingField check runs.
        return Teaser(
            title = title,
            photo = photo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teaser) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Teaser) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("photo")
        ImageEffectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
    }
}
