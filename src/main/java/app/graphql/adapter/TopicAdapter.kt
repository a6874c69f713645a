/*
 * Reads and writes the TopicShortWithIntroductionWatcherQuery Data, whose single "topic" field
 * goes to TypedFragmentAdapter3 through n4.b_2.c with true, then n4.b_2.b. The write path uses the
 * same adapter chain, so the read and written forms match.
 */
package app.graphql.adapter

import app.graphql3.TopicShortWithIntroductionWatcherQuery.Data
import app.graphql3.TopicShortWithIntroductionWatcherQuery.Topic2

object TopicAdapter : n4.a_2<Data> {
    private val RESPONSE_NAMES = listOf("topic")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var topic: Topic2? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            // A topic field that never appears leaves topic null in Data, since no fallback
            // follows this loop.
            topic = n4.b_2.b(n4.b_2.c(TypedFragmentAdapter3, true)).a(reader, customScalarAdapters) as Topic2?
        }

        return Data(
                topic = topic
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data) {
        value as Data
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data) {
        writer.p0("topic")
        n4.b_2.b(n4.b_2.c(TypedFragmentAdapter3, true)).b(writer, customScalarAdapters, value.topic)
    }
}
