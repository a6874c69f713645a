package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QuestionStatus
import app.adapter2.QuestionStatusAdapter
import app.util.AbstractQueueBase

/**
 * Maps a short question view; all four fields are required, and status goes through
 * QuestionStatusAdapter to become a QuestionStatus.
 */
object StatAdapter2 : Resolver<QuestionShortFragment> {
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("id", "stat_target", "title", "status")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionShortFragment) {
        writeStat(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionShortFragment {
        var id: String? = null
        var stat_target: String? = null
        var title: String? = null
        var status: QuestionStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                3 -> status = QuestionStatusAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each required key is checked on its own so the failure names the exact missing key,
        // using the JSON name stat_target rather than stat_target.
        if (id == null) {
            id = CoroutineFailures.fail(reader, "id")
        }
        if (stat_target == null) {
            stat_target = CoroutineFailures.fail(reader, "stat_target")
        }
        if (title == null) {
            title = CoroutineFailures.fail(reader, "title")
        }
        if (status == null) {
            status = CoroutineFailures.fail(reader, "status")
        }
        return QuestionShortFragment(
            id = id,
            stat_target = stat_target,
            title = title,
            status = status
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and status goes back through
     * QuestionStatusAdapter.
     */
    fun writeStat(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionShortFragment) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)

        writer.name("title")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.title)

        writer.name("status")
        QuestionStatusAdapter.write(writer, customScalarAdapters, value.status)
    }
}
