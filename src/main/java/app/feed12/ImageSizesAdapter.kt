/*
 * Reads and writes a Photo made of two strings, id and pixelate, and three nested size objects,
 * each handled by its own adapter. fromJson takes fields in whatever order they arrive and builds
 * the Photo once selectName reports no further listed name. toJson writes the same five names in a
 * fixed order.
 */
package app.feed12

import app.feed12.PageProfileFragment.Photo
import app.feed12.PageProfileFragment.SizeFullscreen
import app.feed12.PageProfileFragment.SizeM
import app.feed12.PageProfileFragment.SizeS
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ImageSizesAdapter : Adapter<Photo> {
        /**
         * Each name's position is the index the when branches test, so id is 0 and sizeFullscreen
         * is 4. Reordering this list without the branches would store values in the wrong fields.
         */
        private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM", "sizeS", "sizeFullscreen")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Photo {
            var id: String? = null
            var pixelate: String? = null
            var sizeM: SizeM? = null
            var sizeS: SizeS? = null
            var sizeFullscreen: SizeFullscreen? = null

            while (true) {
                reader.selectName(RESPONSE_NAMES).also {
                    // A repeated key overwrites the earlier value. Any field still null at the end
                    // fails through missingField: JSON with id, pixelate, sizeM and sizeS but no
                    // sizeFullscreen ends in missingField for "sizeFullscreen".
                    when (it) {
                        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
                        // obj(true) makes the wrapped adapter open, close and buffer the nested
                        // object, so inner readers that rewind can do so.
                        2 -> sizeM = FragmentTypenameAdapter4.obj(true).fromJson(reader, customScalarAdapters)
                        3 -> sizeS = TypenameNestedAdapter.obj(true).fromJson(reader, customScalarAdapters)
                        4 -> sizeFullscreen = TypenameFragmentAdapter11.obj(true).fromJson(reader, customScalarAdapters)
                        else -> return Photo(
                            id = id ?: missingField(reader, "id"),
                            pixelate = pixelate ?: missingField(reader, "pixelate"),
                            sizeM = sizeM ?: missingField(reader, "sizeM"),
                            sizeS = sizeS ?: missingField(reader, "sizeS"),
                            sizeFullscreen = sizeFullscreen ?: missingField(reader, "sizeFullscreen"),
                        )
                    }
                }
            }
        }

        /**
         * Only names and values are written here; the caller opens and closes the surrounding
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Photo) {
            val nonOptionalJsonAdapter = StringAdapter
            writer.name("id")
            nonOptionalJsonAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("pixelate")
            nonOptionalJsonAdapter.toJson(writer, customScalarAdapters, value.pixelate)
            writer.name("sizeM")
            FragmentTypenameAdapter4.obj(true).toJson(writer, customScalarAdapters, value.sizeM)
            writer.name("sizeS")
            TypenameNestedAdapter.obj(true).toJson(writer, customScalarAdapters, value.sizeS)
            writer.name("sizeFullscreen")
            TypenameFragmentAdapter11.obj(true).toJson(writer, customScalarAdapters, value.sizeFullscreen)
        }
    }
