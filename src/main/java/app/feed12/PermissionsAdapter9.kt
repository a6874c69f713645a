/*
 * Maps the four Boolean permission flags of ArticleReactionFragment.Auth to and from one object.
 * Indices 0 to 3 from reader.a1 fill can_analyze, can_boost, can_diamond and can_engage, and any
 * other index ends the loop. After the loop, each flag that is still null has its key passed to
 * n4.f_2.a. writeValue emits all four keys in that same order.
 */
package app.feed12

object PermissionsAdapter9 : n4.a_2<ArticleReactionFragment.Auth> {
    /**
     * The position of each key fixes which branch it reaches, so reordering this list without the
     * when branches would store a flag under the wrong name.
     */
    private val RESPONSE_NAMES: List<String> = listOf("can_analyze", "can_boost", "can_diamond", "can_engage")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleReactionFragment.Auth,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): ArticleReactionFragment.Auth {
        var can_analyze: Boolean? = null
        var can_boost: Boolean? = null
        var can_diamond: Boolean? = null
        var can_engage: Boolean? = null

        // Keys may arrive in any order, and each branch overwrites only its own variable, so a
        // repeated key keeps its last value.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> can_analyze = n4.b_2.f.a(reader, customScalarAdapters)
                1 -> can_boost = n4.b_2.f.a(reader, customScalarAdapters)
                2 -> can_diamond = n4.b_2.f.a(reader, customScalarAdapters)
                3 -> can_engage = n4.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }

        if (can_analyze == null) n4.f_2.a(reader, "can_analyze")
        if (can_boost == null) n4.f_2.a(reader, "can_boost")
        if (can_diamond == null) n4.f_2.a(reader, "can_diamond")
        if (can_engage == null) n4.f_2.a(reader, "can_engage")

        return ArticleReactionFragment.Auth(
            can_analyze = can_analyze,
            can_boost = can_boost,
            can_diamond = can_diamond,
            can_engage = can_engage
        )
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleReactionFragment.Auth) {
        writer.p0("can_analyze")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_analyze)
        writer.p0("can_boost")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_boost)
        writer.p0("can_diamond")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_diamond)
        writer.p0("can_engage")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_engage)
    }
}
