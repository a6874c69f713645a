/*
 * Converts ArticleStatsFragment.Audio1 to and from JSON. resolve reads id as a required string and
 * reads duration and last_played_sec through NullableIntAdapter, then builds the object. write,
 * called by accept, emits the three keys in the same order, passing the nullable values through
 * the same adapters.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TrackProgressAdapter : Resolver<ArticleStatsFragment.Audio1> {
    /**
     * Indexes 0 to 2 feed the when in resolve. "last_played_sec" is the JSON key for
     * last_played_sec.
     */
    private val FIELD_NAMES = listOf("id", "duration", "last_played_sec")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Audio1) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Audio1 {
        var id: String? = null
        var duration: Int? = null
        var last_played_sec: Int? = null
        // Keys can come in any order. If a key appears twice, the later value replaces the earlier
        // one.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> duration = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                // JSON null here sets last_played_sec to null, which resolve accepts without
                // failing.
                2 -> last_played_sec = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required. duration and last_played_sec stay null when absent or JSON null, with
        // no failure.
        return ArticleStatsFragment.Audio1(
                id = id ?: reader.fail("id"),
                duration = duration,
                last_played_sec = last_played_sec
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Audio1) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("duration")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.duration)
        writer.name("last_played_sec")
        // Null values are still written with their key, so the written object always contains all
        // three names.
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.last_played_sec)
    }
}
