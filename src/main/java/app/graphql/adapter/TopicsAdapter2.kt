/*
 * Converts the ArticleSave object of ArticleSaveCreateArticleMutation. It combines __typename, an
 * optional serieses object and a required topics object with a fragment that
 * CreatorFragmentAdapter parses from the same JSON object. fromJson first collects the named
 * fields, then rewinds so the fragment adapter starts at the first field. toJson writes the named
 * fields and then lets the fragment add its own fields to the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.feed12.CreatorFragmentAdapter
import app.graphql3.ArticleSaveCreateArticleMutation

object TopicsAdapter2: Adapter<ArticleSaveCreateArticleMutation.ArticleSave> {

    private val RESPONSE_NAMES = listOf("__typename", "serieses", "topics")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSaveCreateArticleMutation.ArticleSave {
        var typename: String? = null
        var serieses: ArticleSaveCreateArticleMutation.Serieses? = null
        var topics: ArticleSaveCreateArticleMutation.Topics? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // serieses uses nullable(), so a JSON null and an absent field both leave it
                    // null, and it is passed on without a missingField check.
                    serieses = CountWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    topics = TopicsCountAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // The fragment fields are read from the same object, so the reader starts over
        val articleAndArticlesCountFragment = CreatorFragmentAdapter.fromJson(reader.also{
            // Without the rewind, the fragment adapter would start wherever the loop above stopped
            // rather than at the beginning of the object.
            it.rewind()
        }, customScalarAdapters)
        // typename and topics are checked only after the fragment has been read, so their
        // missingField errors come after fragment parsing has finished.
        return ArticleSaveCreateArticleMutation.ArticleSave(typename = typename ?: missingField(reader, "__typename"),
                serieses = serieses,
                topics = topics ?: missingField(reader, "topics"),
                articleAndArticlesCountFragment = articleAndArticlesCountFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSaveCreateArticleMutation.ArticleSave) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("serieses")
        CountWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.serieses)
        writer.name("topics")
        TopicsCountAdapter.obj().toJson(writer, customScalarAdapters, value.topics)
        // The fragment's fields are appended to the open object after topics, without a name of
        // their own.
        CreatorFragmentAdapter.toJson(writer, customScalarAdapters, value.articleAndArticlesCountFragment)
    }
}
