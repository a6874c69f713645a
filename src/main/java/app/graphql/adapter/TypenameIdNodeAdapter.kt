package app.graphql.adapter

import app.feed12.FeedItemAnswerFragmentAdapter
import app.feed12.ReactionAuthAdapter
import app.graphql3.ReactionSeriesSaveMutation

/**
 * Reads and writes ReactionSeriesSaveMutation.Series, made of __typename, id and two fragments.
 * Reading collects the two names, then calls reader.m before each fragment is resolved,
 * ReactionAuthAdapter first and FeedItemAnswerFragmentAdapter second. Both required names are
 * checked at the end. Writing emits __typename and id, then lets each fragment adapter add its own
 * part without a p0 call.
 */
object TypenameIdNodeAdapter : n4.a_2<ReactionSeriesSaveMutation.Series> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ReactionSeriesSaveMutation.Series {
        var _typename: kotlin.String? = null
        var _id: kotlin.String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> _id = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so each fragment is read from the same object
        reader.m()
        val reactionFragment = ReactionAuthAdapter.resolve(reader, customScalarAdapters)
        reader.m()
        val seriesReactionFragment = FeedItemAnswerFragmentAdapter.resolve(reader, customScalarAdapters)
        // reports a missing required field
        if (_typename == null) {
            n4.f_2.a(reader, "__typename")
        }
        // The two checks run independently, so input missing both names reaches n4.f_2.a for
        // __typename first and then for id.
        if (_id == null) {
            n4.f_2.a(reader, "id")
        }
        return ReactionSeriesSaveMutation.Series(_typename, _id, reactionFragment, seriesReactionFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ReactionSeriesSaveMutation.Series) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ReactionSeriesSaveMutation.Series) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        // The fragment writers run in the same order in which a resolves the fragments,
        // ReactionAuthAdapter first.
        ReactionAuthAdapter.toJson(writer, customScalarAdapters, value.seriesReactionFragment)
        FeedItemAnswerFragmentAdapter.write(writer, customScalarAdapters, value.seriesTeaserReactionFragment)
    }
}
