/*
 * Reads and writes ArticleQuery.Data1 as a __typename plus a TopicShortFragment taken from the
 * same JSON object. The first pass collects only __typename, the reader is rewound, and
 * ProfileAdapter2 then reads the fragment; writing puts both into one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.graphql3.ArticleQuery
import app.feed12.ProfileAdapter2
import app.feed12.TopicShortFragment
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter : Adapter<ArticleQuery.Data1> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Data1 {
        var __typename: String? = null
        var topicShortFragment: TopicShortFragment? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object again
        reader.rewind()
        topicShortFragment = ProfileAdapter2.fromJson(reader, customScalarAdapters)

        // This check runs after the fragment read, so a missing __typename is reported only after
        // ProfileAdapter2 has parsed the object.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return ArticleQuery.Data1(
            __typename,
            topicShortFragment
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Data1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment is written with no key of its own, right after __typename in the same
        // object.
        ProfileAdapter2.toJson(writer, customScalarAdapters, value.topicShortFragment)
    }
}
