/*
 * Reads and writes TopicShortWithIntroductionWatcherQuery.Topic2, made of its __typename plus a
 * fragment whose fields sit at the same JSON level. resolve first scans for __typename, then
 * rewinds the reader so ProfileStatusAdapter can read the whole object again for the fragment.
 * accept writes __typename, then lets ProfileStatusAdapter.writeData add the fragment's fields to
 * that same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileStatusAdapter
import app.feed12.TopicShortWithIntroductionFragment
import app.graphql3.TopicShortWithIntroductionWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [TopicShortWithIntroductionWatcherQuery.Topic2]
 */
object TypedFragmentAdapter3 : Resolver<TopicShortWithIntroductionWatcherQuery.Topic2> {

    private val FIELD_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicShortWithIntroductionWatcherQuery.Topic2 {
        var typename: String? = null
        var topicShortWithIntroductionFragment: TopicShortWithIntroductionFragment? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the rewind, the fragment adapter would start where the typename loop stopped and
        // could miss fields that came before __typename.
        reader.rewind()
        topicShortWithIntroductionFragment = ProfileStatusAdapter.resolve(reader, customScalarAdapters)
        return TopicShortWithIntroductionWatcherQuery.Topic2(
            __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
            topicShortWithIntroductionFragment = topicShortWithIntroductionFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicShortWithIntroductionWatcherQuery.Topic2) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ProfileStatusAdapter.writeData(writer, customScalarAdapters, value.topicShortWithIntroductionFragment)
    }
}
