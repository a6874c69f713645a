/*
 * Converts ArticlePreviewFragment.Video, which has two required fields. id goes through n4.b_2.a,
 * and status goes through ScalarValueAdapterFive, whose read and accept serve a() and b().
 */
package app.feed12

import app.adapter2.ScalarValueAdapterFive
import app.schema.VideoStatus

object IdStatusAdapter2 : n4.a_2<ArticlePreviewFragment.Video> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "status",
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticlePreviewFragment.Video {
        var id: String? = null
        var status: VideoStatus? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> status = ScalarValueAdapterFive.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: either one left null after the loop is passed to n4.f_2.a with
        // its own field name, not to the constructor.
        return ArticlePreviewFragment.Video(
            id = id ?: n4.f_2.a(reader, "id"),
            status = status ?: n4.f_2.a(reader, "status"),
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticlePreviewFragment.Video) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("status")
        ScalarValueAdapterFive.accept(writer, customScalarAdapters, value.status)
    }
}
