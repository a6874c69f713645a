/*
 * Reads and writes a ShareQuestionQuery Edge: its own "__typename" plus fragment fields that
 * PageFragmentAdapter4 reads from the same JSON object. Reading first scans for __typename, then
 * calls reader.m(), then lets the fragment adapter read. Writing puts __typename first and then
 * lets PageFragmentAdapter4.toJson add the fragment's fields.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.ShareQuestionQuery.Edge

object TypenameFragmentAdapter13 : n4.a_2<Edge> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Edge {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        }

        // go back so the fragment reads its fields from the same object
        reader.m()
        // This call must follow both the finished __typename loop and reader.m(). A missing
        // __typename is then taken from n4.f_2.a(reader, "__typename").
        val node = PageFragmentAdapter4.a(reader, customScalarAdapters)
        
        return Edge(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                articleFragment = node
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Edge) {
        value as Edge
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Edge) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // No field name is written before the fragment, so its fields sit beside __typename in the
        // same object rather than under a key.
        PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
    }
}
