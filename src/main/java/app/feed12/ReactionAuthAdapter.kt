/*
 * Converts a SeriesReactionFragment to and from its reaction and auth fields. Each field uses
 * ActionAdapter13 or CanEngageAdapter, wrapped first in n4.b_2.c and then in n4.b_2.b. a collects
 * whichever fields appear until reader.a1 returns an unmatched value, and b always writes both
 * names in a fixed order.
 */
package app.feed12

object ReactionAuthAdapter : n4.a_2<SeriesReactionFragment> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesReactionFragment {
        var reaction: SeriesReactionFragment.Reaction? = null
        var auth: SeriesReactionFragment.Auth? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                RESPONSE_REACTION -> reaction = n4.b_2.b(n4.b_2.c(ActionAdapter13)).a(reader, customScalarAdapters)
                RESPONSE_AUTH -> auth = n4.b_2.b(n4.b_2.c(CanEngageAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // No presence check runs here, so a field missing from the input reaches the constructor
        // as null.
        return SeriesReactionFragment(reaction, auth)
    }

    private val RESPONSE_NAMES = listOf("reaction", "auth")
    private const val RESPONSE_REACTION = 0
    private const val RESPONSE_AUTH = 1

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: SeriesReactionFragment
    ) {
        writer.p0("reaction")
        n4.b_2.b(n4.b_2.c(ActionAdapter13)).b(writer, customScalarAdapters, value.reaction)
        writer.p0("auth")
        n4.b_2.b(n4.b_2.c(CanEngageAdapter)).b(writer, customScalarAdapters, value.auth)
    }
}
