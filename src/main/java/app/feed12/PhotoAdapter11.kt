/*
 * Maps a profile object holding one optional photo to and from BusinessAdminFragment.Profile2,
 * with PhotoSummaryAdapter handling the photo's own fields through Adapters.obj and
 * Adapters.nullable in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoAdapter11: Resolver<BusinessAdminFragment.Profile2> {

    private val RESPONSE_NAMES = listOf("photo")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessAdminFragment.Profile2 {
        var photo: BusinessAdminFragment.Photo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> photo = Adapters.nullable(Adapters.obj(PhotoSummaryAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // No presence check follows the loop, so if the photo field is absent or null, the profile
        // is built with photo left null.
        return BusinessAdminFragment.Profile2(photo = photo)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminFragment.Profile2) {
        writePhoto(writer, customScalarAdapters, value)
    }

    /**
     * writePhoto always writes the photo name and passes a null photo to the nullable wrapper
     * rather than skipping the field.
     */
    fun writePhoto(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminFragment.Profile2) {
        writer.name("photo")
        Adapters.nullable(Adapters.obj(PhotoSummaryAdapter)).accept(writer, customScalarAdapters, value.photo)
    }
}
