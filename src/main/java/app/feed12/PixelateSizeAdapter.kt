/*
 * Reads and writes VideoFragment.Thumbnail with fields id, pixelate and sizeM. The two strings go
 * through n4.b_2.a and sizeM through TYPENAME_OBJ_ADAPTER, which wraps VideoSizeMAdapter; all
 * three are required on read and written in list order.
 */
package app.feed12

/** Decodes `Thumbnail`. */
object PixelateSizeAdapter : n4.a_2<VideoFragment.Thumbnail> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VideoFragment.Thumbnail {
        var id: String? = null
        var pixelate: String? = null
        var sizeM: VideoFragment.SizeM? = null
        while (true) {
            // Indexes 0 to 2 follow RESPONSE_NAMES order; any other result ends the loop, and a
            // repeated field keeps its last value.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> sizeM = TYPENAME_OBJ_ADAPTER.a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) n4.f_2.a(reader, "id")
        if (pixelate == null) n4.f_2.a(reader, "pixelate")
        if (sizeM == null) n4.f_2.a(reader, "sizeM")
        return VideoFragment.Thumbnail(id, pixelate, sizeM)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VideoFragment.Thumbnail) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VideoFragment.Thumbnail) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("pixelate")
        n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
        writer.p0("sizeM")
        TYPENAME_OBJ_ADAPTER.b(writer, customScalarAdapters, value.sizeM)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "pixelate", "sizeM")
    /**
     * Built once with the object and shared by a and write, so sizeM is read and written through
     * the same wrapped adapter.
     */
    private val TYPENAME_OBJ_ADAPTER = n4.b_2.c(VideoSizeMAdapter, true)
}
