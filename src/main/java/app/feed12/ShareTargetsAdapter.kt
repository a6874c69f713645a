/*
 * Reads and writes Activity2.OnActivityFollow as three keys, page, user and topic. Each key goes
 * through its own adapter, wrapped first by n4.b_2.c with true and then by n4.b_2.b. The read loop
 * accepts the keys in any order, and b delegates to write.
 */
package app.feed12

object ShareTargetsAdapter : n4.a_2<Activity2.OnActivityFollow> {
    private val RESPONSE_NAMES = listOf("page", "user", "topic")

    /**
     * For all three keys, write calls writer.p0 and the wrapped adapter, including when the value
     * is null.
     */
    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.OnActivityFollow) {
        writer.p0("page")
        n4.b_2.b(n4.b_2.c(AccountPageAdapter, true)).b(
            writer,
            customScalarAdapters,
            value.page
        )
        writer.p0("user")
        n4.b_2.b(n4.b_2.c(PaymentPayDataAdapter, true)).b(
            writer,
            customScalarAdapters,
            value.user
        )
        writer.p0("topic")
        n4.b_2.b(n4.b_2.c(TypedPayloadAdapter, true)).b(
            writer,
            customScalarAdapters,
            value.topic
        )
    }

    /**
     * Unlike the other adapters here, a never calls reader.m() and never calls n4.f_2.a. Any of
     * page, user or topic that is missing from the response is simply null in the result.
     */
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.OnActivityFollow {
        var page: Activity2.Page? = null
        var user: Activity2.User? = null
        var topic: Activity2.Topic? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // The wrapper chain is rebuilt for every key that is read. It must match the one
                // in write: page uses AccountPageAdapter, user uses PaymentPayDataAdapter and
                // topic uses TypedPayloadAdapter on both sides.
                0 -> page = n4.b_2.b(
                    n4.b_2.c(
                        AccountPageAdapter,
                        true
                    )
                ).a(reader, customScalarAdapters) as Activity2.Page?

                1 -> user = n4.b_2.b(
                    n4.b_2.c(
                        PaymentPayDataAdapter,
                        true
                    )
                ).a(reader, customScalarAdapters) as Activity2.User?

                2 -> topic = n4.b_2.b(
                    n4.b_2.c(
                        TypedPayloadAdapter,
                        true
                    )
                ).a(reader, customScalarAdapters) as Activity2.Topic?

                else -> break
            }
        }
        return Activity2.OnActivityFollow(page = page, user = user, topic = topic)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.OnActivityFollow) =
        write(writer, customScalarAdapters, value)
}
