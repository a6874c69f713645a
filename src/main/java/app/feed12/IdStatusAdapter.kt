/*
 * Converts a video entry of ArticleUploadFragment between JSON and ArticleUploadFragment.Video.
 * resolve reads id as a plain string and status through ScalarValueAdapterFive into VideoStatus,
 * then requires both. write emits id and then status through the same two adapters.
 */
package app.feed12

import app.adapter2.ScalarValueAdapterFive
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.schema.VideoStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdStatusAdapter : Resolver<ArticleUploadFragment.Video> {
    private val RESPONSE_NAMES = listOf("id", "status")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleUploadFragment.Video {
        var id: String? = null
        var status: VideoStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> status = ScalarValueAdapterFive.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are checked in this order, so with neither present the failure names id,
        // while {"id":"v1"} alone fails on status.
        if (id == null) {
            reader.fail("id")
        }

        if (status == null) {
            reader.fail("status")
        }

        return ArticleUploadFragment.Video(
            id = id,
            status = status
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUploadFragment.Video) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Status is read through ScalarValueAdapterFive.resolve and written through its toJson, so a
     * change to the status format has to cover both calls.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUploadFragment.Video) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("status")
        ScalarValueAdapterFive.toJson(writer, customScalarAdapters, value.status)
    }
}
