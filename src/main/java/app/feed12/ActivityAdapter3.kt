/*
 * Converts an activity entry between a streamed reader or writer and an OtherActivityFragment.
 * read gathers the three scalar fields first. On the first reader.a1 result other than 0 to 2, it
 * tests the type name against six activity kinds and reads a nested fragment for each kind that
 * passes. write emits the scalars by name, then every non-null fragment through the adapter that
 * read uses for that kind. On both paths, customScalarAdapters supplies the Calendar adapter for
 * the date field.
 */
package app.feed12

import java.util.Calendar
import app.schema.DateType

object ActivityAdapter3 {
    /**
     * Index order matters: read stores __typename, id and the date for branches 0, 1 and 2, so a
     * new name needs a branch at its matching position.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "logged_time")

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OtherActivityFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("logged_time")
        // This is the same Calendar adapter, found under DateType.type, that read uses for
        // logged_time.
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.timestamp)
        value.follow?.let { ShareTargetsAdapter.accept(writer, customScalarAdapters, it) }
        value.reaction?.let { ReactionAdapter.accept(writer, customScalarAdapters, it) }
        value.bookmark?.let { NotificationTargetAdapter.write(writer, customScalarAdapters, it) }
        value.comment?.let { CommentWrapperAdapter.accept(writer, customScalarAdapters, it) }
        value.subscribe?.let { QuestionAdapter8.accept(writer, customScalarAdapters, it) }
        value.review?.let { ReviewDataAdapter2.accept(writer, customScalarAdapters, it) }
    }

    /**
     * A __typename read from the stream replaces the passed-in typename. The fragment checks run
     * once, inside the else branch, and then the loop ends.
     */
    fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): OtherActivityFragment {
        var typename_ = typename
        var id: String? = null
        var timestamp: Calendar? = null
        var follow: Activity2.OnActivityFollow? = null
        var reaction: Activity2.OnActivityReaction? = null
        var bookmark: Activity2.OnActivityBookmark? = null
        var comment: Activity2.OnActivityComment? = null
        var subscribe: Activity2.OnActivitySubscribe? = null
        var review: Activity2.OnActivityReview? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename_ = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> timestamp = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
                else -> {
                    // All six checks test this one name. For example, a name that passes only the
                    // ActivityReaction check sets reaction and leaves the other five fragments
                    // null. Each nested resolve is preceded by a reader.m() call, and a new kind
                    // should keep that pairing.
                    val _typename_ = typename_ ?: error("__typename was not found")
                    follow = if (n4.l_2.b(n4.l_2.e("ActivityFollow"), customScalarAdapters.c, _typename_, customScalarAdapters.d, null)) {
                        reader.m(); ShareTargetsAdapter.resolve(reader, customScalarAdapters)
                    } else null

                    reaction = if (n4.l_2.b(n4.l_2.e("ActivityReaction"), customScalarAdapters.c, _typename_, customScalarAdapters.d, null)) {
                        reader.m(); ReactionAdapter.resolve(reader, customScalarAdapters)
                    } else null

                    bookmark = if (n4.l_2.b(n4.l_2.e("ActivityBookmark"), customScalarAdapters.c, _typename_, customScalarAdapters.d, null)) {
                        reader.m(); NotificationTargetAdapter.resolve(reader, customScalarAdapters)
                    } else null

                    comment = if (n4.l_2.b(n4.l_2.e("ActivityComment"), customScalarAdapters.c, _typename_, customScalarAdapters.d, null)) {
                        reader.m(); CommentWrapperAdapter.resolve(reader, customScalarAdapters)
                    } else null

                    subscribe = if (n4.l_2.b(n4.l_2.e("ActivitySubscribe"), customScalarAdapters.c, _typename_, customScalarAdapters.d, null)) {
                        reader.m(); QuestionAdapter8.resolve(reader, customScalarAdapters)
                    } else null

                    review = if (n4.l_2.b(n4.l_2.e("ActivityReview"), customScalarAdapters.c, _typename_, customScalarAdapters.d, null)) {
                        reader.m(); ReviewDataAdapter2.resolve(reader, customScalarAdapters)
                    } else null

                    break
                }
            }
        }
        // id and logged_time are required. When one was never read, n4.f_2.a is called with that
        // field's name to supply the value.
        return OtherActivityFragment(
            __typename = typename_!!,
            id = id ?: n4.f_2.a(reader, "id"),
            logged_time = timestamp ?: n4.f_2.a(reader, "logged_time"),
            follow, reaction, bookmark, comment, subscribe, review
        )
    }
}
