/*
 * Reads and writes an ActivityFollowActivityFragment made of shared fields (__typename, id and
 * logged_time) plus one optional part per activity kind. Reading first walks the shared fields,
 * then calls m() on the reader before each part adapter. The follow part is always read. The
 * reaction, bookmark, comment, subscribe and review parts are read only when the l_2.b check for
 * the matching name passes with the resolved typename. Writing emits the shared fields, then
 * follow, then each other part only when it is non-null.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import app.coroutine.context.l_2
import r4.h_2

object ActivityAdapter5 {
  private val RESPONSE_NAMES = listOf("__typename", "id", "logged_time")

  /**
   * The caller's typename seeds __typename, so reading succeeds without a __typename field in the
   * stream; if one is present, its value replaces the seed.
   */
  fun readActivity(
    reader: r4.f_2,
    customScalarAdapters: a0_2,
    typename: String
  ): ActivityFollowActivityFragment {
    var __typename: String? = typename
    var id: String? = null
    var timestamp: Calendar? = null
    // Each of these part locals stays null unless its branch below runs, except follow, which is
    // always assigned.
    var follow: Activity2.OnActivityFollow? = null
    var reaction: Activity2.OnActivityReaction? = null
    var bookmark: Activity2.OnActivityBookmark? = null
    var comment: Activity2.OnActivityComment? = null
    var subscribe: Activity2.OnActivitySubscribe? = null
    var review: Activity2.OnActivityReview? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = b_2.a.a(reader, customScalarAdapters)
        1 -> id = b_2.a.a(reader, customScalarAdapters)
        // The response key is "logged_time" while the property is timestamp; the Calendar comes
        // from the adapter registered for DateType.type in customScalarAdapters.
        2 -> timestamp = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Because __typename starts as the caller's non-null typename, this throw fires only when the
    // read at index 0 sets it to null.
    var typename = __typename ?: throw IllegalStateException("__typename was not found")
    // each fragment reads the same object again from its start
    reader.m()
    // Unlike the other parts, follow has no type check, so ShareTargetsAdapter.a runs for every
    // typename.
    follow = ShareTargetsAdapter.a(reader, customScalarAdapters)
    // Each check is independent, so a typename that passes several of them fills several parts,
    // each one after its own m() call.
    if (l_2.b(l_2.e("ActivityReaction"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.m()
      reaction = ReactionAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.e("ActivityBookmark"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.m()
      bookmark = NotificationTargetAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.e("ActivityComment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.m()
      comment = CommentWrapperAdapter.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.e("ActivitySubscribe"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.m()
      subscribe = QuestionAdapter8.a(reader, customScalarAdapters)
    }
    if (l_2.b(l_2.e("ActivityReview"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.m()
      review = ReviewDataAdapter2.a(reader, customScalarAdapters)
    }
    // A missing id or logged_time is resolved through n4.f_2.a with the response key, which is why
    // logged_time is named here even though the local is timestamp.
    return ActivityFollowActivityFragment(
      __typename = typename,
      id = id ?: n4.f_2.a(reader, "id"),
      logged_time = timestamp ?: n4.f_2.a(reader, "logged_time"),
      onActivityFollow = follow,
      onActivityReaction = reaction,
      onActivityBookmark = bookmark,
      onActivityComment = comment,
      onActivitySubscribe = subscribe,
      onActivityReview = review
    )
  }

  /**
   * A fragment whose optional parts were left null by failed type checks writes only the shared
   * fields and the follow part.
   */
  fun writeActivity(writer: h_2, customScalarAdapters: a0_2, value: ActivityFollowActivityFragment) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("logged_time")
    // Must use the same DateType.type adapter as the read side.
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.timestamp)
    // follow is passed without a null check because the read side always assigns it from
    // ShareTargetsAdapter.a.
    ShareTargetsAdapter.b(writer, customScalarAdapters,value.follow)
    value.reaction?.let { ReactionAdapter.b(writer, customScalarAdapters, it) }
    value.bookmark?.let { NotificationTargetAdapter.b(writer, customScalarAdapters, it) }
    value.comment?.let { CommentWrapperAdapter.b(writer, customScalarAdapters, it) }
    value.subscribe?.let { QuestionAdapter8.b(writer, customScalarAdapters, it) }
    value.review?.let { ReviewDataAdapter2.b(writer, customScalarAdapters, it) }
  }
}
