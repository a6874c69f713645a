/*
 * Reads and writes a Profile2 object whose only field, photo, is optional and parsed by
 * ImageVariantAdapter. An absent photo key and a JSON null both leave photo null. write always
 * emits the photo key and writes null when photo is unset.
 */
package app.feed12

import com.meltatra.longtunman.view.page.ProfilePhoto
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PhotoAdapter3 : Adapter<Profile2> {

    private val RESPONSE_NAMES = listOf("photo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile2 {
        var photo: ProfilePhoto? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() checks for a JSON null before obj() opens an object, so a null photo
                // never reaches ImageVariantAdapter.
                0 -> photo = ImageVariantAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Profile2(
            photo = photo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile2) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile2) {
        writer.name("photo")
        ImageVariantAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
    }
}
