/*
 * Reads and writes the TopicCreateMutation TopicCreate: its "__typename" plus a topicShortFragment
 * that app.feed12.ProfileAdapter2 reads from the same JSON object. Reading scans for __typename,
 * calls reader.m(), then lets ProfileAdapter2 read. Writing emits __typename and then lets
 * ProfileAdapter2.toJson add the fragment's fields to the same object.
 */
package app.graphql.adapter

import app.feed12.ProfileAdapter2
import app.graphql3.TopicCreateMutation.TopicCreate

object TypenameWrapperAdapter9 : n4.a_2<TopicCreate> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): TopicCreate {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        }

        // go back so the fragment reads its fields from the same object
        reader.m()
        val topicShortFragment = ProfileAdapter2.a(reader, customScalarAdapters)
        
        // A __typename that never appeared falls back to n4.f_2.a(reader, "__typename"). The
        // fragment value is used as ProfileAdapter2 returned it.
        return TopicCreate(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                topicShortFragment = topicShortFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicCreate) {
        // Any value that is not TopicCreate fails here with ClassCastException.
        value as TopicCreate
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicCreate) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // The fragment is written without a preceding p0 name, so its fields join __typename in
        // one object, matching how reading takes both from one object.
        ProfileAdapter2.toJson(writer, customScalarAdapters, value.topicShortFragment)
    }
}
