package app.graphql.adapter

import app.feed12.ProfileAdapter2
import app.graphql3.TopicCreateMutation.TopicCreateResult

object TypenameWrapperAdapter9 : n4.a_2 {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): TopicCreateResult {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        }

        // go back so the fragment reads its fields from the same object
        reader.m()
        // The whole object is read a second time here. The result is stored as topicShortFragment,
        // and it depends on the reader.m() reset above.
        val topicShortFragment = ProfileAdapter2.a(reader, customScalarAdapters)
        
        return TopicCreateResult(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                topicShortFragment = topicShortFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Any?) {
        // Any value that is not TopicCreateResult fails here with ClassCastException.
        value as TopicCreateResult
        write(writer, customScalarAdapters, value)
    }

    /**
     * Mirrors the read: __typename first, then ProfileAdapter2 writes the fragment's fields into
     * the same object.
     */
    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicCreateResult) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        ProfileAdapter2.write(writer, customScalarAdapters, value.topicShortFragment)
    }
}
