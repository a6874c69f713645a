/*
 * Converts an activity object to and from ActivitySubscribeActivityFragment. readActivity collects
 * __typename, id and logged_time by index. On the first other index it reads, from the same
 * object, each fragment whose type check passes, and then returns. writeActivity writes the three
 * keys and then hands each fragment to its adapter without a key, so a fragment added to one
 * method must be added to the other.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

object ActivityAdapter7 {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "logged_time")

    fun readActivity(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
        typename: String,
    ): ActivitySubscribeActivityFragment {
        var follow: Activity2.OnActivityFollow? = null
        var reaction: Activity2.OnActivityReaction? = null
        var id: String? = null
        var timestamp: Calendar? = null
        var bookmark: Activity2.OnActivityBookmark? = null
        var comment: Activity2.OnActivityComment? = null
        var subscribe: Activity2.OnActivitySubscribe? = null
        var review: Activity2.OnActivityReview? = null

        // Starts with the caller's typename, and a __typename entry in the stream overrides it.
        var __typename: String? = typename
        // There is no break, so the loop ends only through the return in the else branch or an
        // exception; this means fragments are read only after the scalar keys.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> timestamp = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
                else -> {
                    // The fragment checks need a typename, so a null here ends the read with
                    // IllegalStateException before any fragment is read.
                    if (__typename == null) throw IllegalStateException("__typename was not found")
                    // Each check tests __typename against one fragment's type name, using the
                    // adapter context's c and d. On a pass, reader.m() is called and that
                    // fragment's adapter reads from the same reader; otherwise the fragment stays
                    // null.
                    if (n4.l_2.b(n4.l_2.e("ActivityFollow"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                        reader.m()
                        follow = ShareTargetsAdapter.a(reader, customScalarAdapters)
                    }
                    if (n4.l_2.b(n4.l_2.e("ActivityReaction"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                        reader.m()
                        reaction = ReactionAdapter.a(reader, customScalarAdapters)
                    }
                    if (n4.l_2.b(n4.l_2.e("ActivityBookmark"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                        reader.m()
                        bookmark = NotificationTargetAdapter.a(reader, customScalarAdapters)
                    }
                    if (n4.l_2.b(n4.l_2.e("ActivityComment"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                        reader.m()
                        comment = CommentWrapperAdapter.a(reader, customScalarAdapters)
                    }
                    // The subscribe fragment has no type check and is read for every typename.
                    reader.m()
                    subscribe = QuestionAdapter8.a(reader, customScalarAdapters)
                    if (n4.l_2.b(n4.l_2.e("ActivityReview"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                        reader.m()
                        review = ReviewDataAdapter2.a(reader, customScalarAdapters)
                    }
                    // These checks run after all fragment reads, so n4.f_2.a is given a missing
                    // key name only once the fragments have been read.
                    if (id == null) n4.f_2.a(reader, "id")
                    if (timestamp == null) n4.f_2.a(reader, "logged_time")
                    return ActivitySubscribeActivityFragment(
                        __typename = __typename,
                        id = id,
                        logged_time = timestamp,
                        onActivityFollow = follow,
                        onActivityReaction = reaction,
                        onActivityBookmark = bookmark,
                        onActivityComment = comment,
                        onActivitySubscribe = subscribe,
                        onActivityReview = review
                    )
                }
            }
        }
    }

    /**
     * Writes __typename, id and logged_time in RESPONSE_NAMES order, then writes the fragment
     * fields straight into the same object.
     */
    fun writeActivity(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ActivitySubscribeActivityFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("logged_time")
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.timestamp)
        if (value.onActivityFollow != null) ShareTargetsAdapter.write(writer, customScalarAdapters, value.onActivityFollow)
        if (value.onActivityReaction != null) ReactionAdapter.writeReaction(writer, customScalarAdapters, value.onActivityReaction)
        if (value.onActivityBookmark != null) NotificationTargetAdapter.write(writer, customScalarAdapters, value.onActivityBookmark)
        if (value.onActivityComment != null) CommentWrapperAdapter.write(writer, customScalarAdapters, value.onActivityComment)
        // There is no null check here, matching the unconditional read; each other fragment is
        // written only when it is non-null.
        QuestionAdapter8.writeQuestion(writer, customScalarAdapters, value.onActivitySubscribe)
        if (value.onActivityReview != null) ReviewDataAdapter2.toJson(writer, customScalarAdapters, value.onActivityReview)
    }
}
