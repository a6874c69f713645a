/*
 * Converts VideoFragment to and from JSON. fromJson loops over the object with selectName and
 * stores id, src, status, the three size fields and the thumbnail in locals. It then requires id
 * and status before building the fragment. write emits the seven keys in FIELD_NAMES order. Status
 * goes through ScalarValueAdapterFive, and the thumbnail goes through PixelateSizeAdapter wrapped
 * as a nullable object.
 */
package app.feed12

import app.adapter2.ScalarValueAdapterFive
import app.schema.VideoStatus
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VideoAdapter3 : Adapter<VideoFragment> {
    /**
     * The when branches in fromJson use these positions, so status is index 2 and thumbnail is
     * index 6; reordering the list means renumbering the branches.
     */
    private val FIELD_NAMES = listOf(
            "id",
            "src",
            "status",
            "width",
            "height",
            "duration",
            "thumbnail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoFragment {
        var id: String? = null
        var src: String? = null
        var status: VideoStatus? = null
        var width: Int? = null
        var height: Int? = null
        var duration: Int? = null
        var thumbnail: VideoFragment.Thumbnail? = null

        // The loop keeps reading until selectName returns an index with no branch, so the order of
        // keys in the JSON does not matter.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> status = ScalarValueAdapterFive.fromJson(reader, customScalarAdapters)
                3 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj() makes PixelateSizeAdapter read a nested JSON object, and nullable() lets a
                // JSON null leave thumbnail null.
                6 -> thumbnail = PixelateSizeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so id and status are non-null when passed to VideoFragment; src,
        // width, height, duration and thumbnail may stay null.
        if (id == null) {
            missingField(reader, "id")
        }
        if (status == null) {
            missingField(reader, "status")
        }
        return VideoFragment(
            id = id,
            src = src,
            status = status,
            width = width,
            height = height,
            duration = duration,
            thumbnail = thumbnail
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoFragment) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("src")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
        writer.name("status")
        // The status value is written with ScalarValueAdapterFive.accept, the counterpart of the
        // fromJson call on the read side.
        ScalarValueAdapterFive.accept(writer, customScalarAdapters, value.status)
        writer.name("width")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("thumbnail")
        PixelateSizeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
    }
}
