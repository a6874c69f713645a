/*
 * Reads and writes FeedQueryData.OnFeedItemTopic, whose only field, topic, is handled by
 * TypenameWrapperAdapter10 through n4.b_2.c with the flag true on both the read and the write
 * side.
 */
package app.feed12

import app.feed12.FeedQueryData

object TopicAdapter : n4.a_2<FeedQueryData.OnFeedItemTopic> {
    private val RESPONSE_NAMES = listOf("topic")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): FeedQueryData.OnFeedItemTopic {
        // topic stays null until branch 0 runs; if the loop ends first, the else branch passes the
        // null through the elvis to n4.f_2.a(reader, "topic").
        var topic: FeedQueryData.Topic4? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 ->
                    topic =
                        n4.b_2
                            .c(
                                TypenameWrapperAdapter10,
                                true,
                            ).a(reader, customScalarAdapters)
                else ->
                    return FeedQueryData.OnFeedItemTopic(
                        topic =
                            topic ?: n4.f_2.a(reader, "topic"),
                    )
            }
        }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: FeedQueryData.OnFeedItemTopic,
    ) {
        writer.p0("topic")
        n4.b_2
            .c(
                TypenameWrapperAdapter10,
                true,
            ).b(writer, customScalarAdapters, value.topic)
    }
}
