/*
 * Converts between ActivityReactionActivityFragmentImpl and a field stream in both directions.
 * read first loops over the three scalar fields __typename, id and logged_time. Once __typename is
 * known, it fills each fragment slot whose type check on that name passes, leaves the rest null,
 * and builds the result in constructor order. write follows the same pattern: the three scalars
 * under their names, then each non-null fragment, with the reaction fragment written whatever its
 * value.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

internal object ActivityAdapter6 {
  /**
   * Positions here are the branch numbers in read (0 __typename, 1 id, 2 logged_time), so
   * reordering the list changes which variable each branch stores into.
   */
  val RESPONSE_NAMES = listOf("__typename", "id", "logged_time")
  fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): ActivityReactionActivityFragmentImpl {
    // __typename starts as the typename argument, so the throw at the end is reached only if the
    // loop overwrites it with null.
    var __typename: String? = typename
    var id: String? = null
    var logged_time: Calendar? = null
    var onActivityFollow: Activity2.OnActivityFollow? = null
    var onActivityReaction: Activity2.OnActivityReaction? = null
    var onActivityBookmark: Activity2.OnActivityBookmark? = null
    var onActivityComment: Activity2.OnActivityComment? = null
    var onActivitySubscribe: Activity2.OnActivitySubscribe? = null
    var onActivityReview: Activity2.OnActivityReview? = null
    // Any index other than 0, 1 or 2 ends the loop, so fields may arrive in any order and a
    // repeated field keeps its last value.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // logged_time is read through the adapter looked up for DateType.type, which yields a
        // Calendar.
        2 -> logged_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename != null) {
      // Each inline fragment whose type condition matches __typename is read again from the start of the object.
      if (n4.l_2.b(n4.l_2.e("ActivityFollow"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.m()
        onActivityFollow = ShareTargetsAdapter.a(reader, customScalarAdapters)
      }
      // The reaction fields are read for every __typename, with no type-condition check, unlike the
      // other fragments.
      reader.m()
      onActivityReaction = ReactionAdapter.a(reader, customScalarAdapters)
      // The checks are separate ifs with no else between them, so more than one fragment slot may
      // be filled for one __typename.
      if (n4.l_2.b(n4.l_2.e("ActivityBookmark"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.m()
        onActivityBookmark = NotificationTargetAdapter.a(reader, customScalarAdapters)
      }
      if (n4.l_2.b(n4.l_2.e("ActivityComment"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.m()
        onActivityComment = CommentWrapperAdapter.a(reader, customScalarAdapters)
      }
      if (n4.l_2.b(n4.l_2.e("ActivitySubscribe"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.m()
        onActivitySubscribe = QuestionAdapter8.a(reader, customScalarAdapters)
      }
      if (n4.l_2.b(n4.l_2.e("ActivityReview"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.m()
        onActivityReview = ReviewDataAdapter2.a(reader, customScalarAdapters)
      }
      // id and logged_time are checked for null only after every fragment has been read.
      if (id == null) {
        n4.f_2.a(reader, "id")
      }
      if (logged_time == null) {
        n4.f_2.a(reader, "logged_time")
      }
      return ActivityReactionActivityFragmentImpl(
        __typename,
        id,
        logged_time,
        onActivityFollow,
        onActivityReaction,
        onActivityBookmark,
        onActivityComment,
        onActivitySubscribe,
        onActivityReview,
      )
    }
    throw IllegalStateException("__typename was not found")
  }

  /**
   * Each scalar's name is written before its value, while the fragment adapters get the same
   * writer with no name written ahead of them.
   */
  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ActivityReactionActivityFragmentImpl) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("logged_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.loggedTime)
    if (value.onActivityFollow != null) {
      ShareTargetsAdapter.b(writer, customScalarAdapters, value.onActivityFollow)
    }
    // Unlike the other fragments, onActivityReaction is written without a null check, matching
    // read, which reads it for every __typename.
    ReactionAdapter.b(writer, customScalarAdapters, value.onActivityReaction)
    if (value.onActivityBookmark != null) {
      NotificationTargetAdapter.b(writer, customScalarAdapters, value.onActivityBookmark)
    }
    if (value.onActivityComment != null) {
      CommentWrapperAdapter.b(writer, customScalarAdapters, value.onActivityComment)
    }
    if (value.onActivitySubscribe != null) {
      QuestionAdapter8.b(writer, customScalarAdapters, value.onActivitySubscribe)
    }
    if (value.onActivityReview != null) {
      ReviewDataAdapter2.b(writer, customScalarAdapters, value.onActivityReview)
    }
  }
}
