/*
 * Converts one activity JSON object into ActivityCommentActivityFragment and back. read first
 * collects the plain fields __typename, id and logged_time. It then rewinds the reader once per
 * fragment, so each fragment adapter reads the same object from its start. Five fragments depend
 * on a type condition built from __typename, while the comment fragment is read in every case.
 * write emits the plain fields and then lets each fragment adapter append its own fields to the
 * same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.schema.DateType
import app.util.AbstractQueueBase
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ActivityAdapter4 {
  /**
   * selectName returns the position of a key in this list, and that index picks the branch below,
   * so the order must match the when cases 0, 1 and 2.
   */
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("__typename", "id", "logged_time")


  /**
   * The typename argument is only a starting value: if the object carries its own __typename, that
   * value replaces it. check throws IllegalStateException only when neither supplies one.
   */
  public fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    `typename`: String,
  ): ActivityCommentActivityFragment {
    var typename: String? = typename
    var id: String? = null
    var logged_time: Calendar? = null
    while(true) {
      // Any result other than 0 to 2 ends the loop, and a key seen twice keeps its last value.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        1 -> {
          id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        2 -> {
          // logged_time goes through the scalar adapter registered for DateType, so its JSON form
          // depends on what customScalarAdapters holds.
          logged_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    val __typename = typename
    check(__typename !== null) {
      "__typename was not found"
    }
    // Each type-conditioned fragment is read only when the typename matches it
    var follow: Activity2.OnActivityFollow? = null
    if(TypeConditions.evaluate(TypeConditions.possibleTypes("ActivityFollow"), customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      follow = ShareTargetsAdapter.resolve(reader, customScalarAdapters)
    }
    var reaction: Activity2.OnActivityReaction? = null
    if(TypeConditions.evaluate(TypeConditions.possibleTypes("ActivityReaction"), customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      reaction = ReactionAdapter.resolve(reader, customScalarAdapters)
    }
    var bookmark: Activity2.OnActivityBookmark? = null
    if(TypeConditions.evaluate(TypeConditions.possibleTypes("ActivityBookmark"), customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      bookmark = NotificationTargetAdapter.resolve(reader, customScalarAdapters)
    }
    // No type condition guards the comment fragment, so CommentWrapperAdapter reads every activity
    // object whatever its __typename.
    reader.rewind()
    val comment = CommentWrapperAdapter.resolve(reader, customScalarAdapters)
    var subscribe: Activity2.OnActivitySubscribe? = null
    if(TypeConditions.evaluate(TypeConditions.possibleTypes("ActivitySubscribe"), customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      subscribe = QuestionAdapter8.resolve(reader, customScalarAdapters)
    }
    var review: Activity2.OnActivityReview? = null
    if(TypeConditions.evaluate(TypeConditions.possibleTypes("ActivityReview"), customScalarAdapters.falseVariables, __typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      review = ReviewDataAdapter2.resolve(reader, customScalarAdapters)
    }
    // Required fields are checked only after all fragments have been read, so a missing id is
    // reported once every rewind is done.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (logged_time == null) {
      CoroutineFailures.fail(reader, "logged_time")
    }
    return ActivityCommentActivityFragment(__typename, id, logged_time, follow, reaction, bookmark,
        comment, subscribe, review)
  }


  /**
   * write opens no object itself: it adds names to an object the caller has started, and each
   * fragment follows without a key of its own.
   */
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivityCommentActivityFragment,
  ): Unit {
    writer.name("__typename")
    val stringAdapter = Adapters.StringAdapter
    stringAdapter.accept(writer, customScalarAdapters, value.typename)
    writer.name("id")
    stringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("logged_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters,
        value.timestamp)
    // A null fragment writes nothing, so only the fragments that are present are emitted, while
    // comment below is written in every case.
    if(value.follow != null) {
      ShareTargetsAdapter.write(writer, customScalarAdapters, value.follow)
    }
    if(value.reaction != null) {
      ReactionAdapter.writeReaction(writer, customScalarAdapters, value.reaction)
    }
    if(value.bookmark != null) {
      NotificationTargetAdapter.write(writer, customScalarAdapters, value.bookmark)
    }
    CommentWrapperAdapter.write(writer, customScalarAdapters, value.comment)
    if(value.subscribe != null) {
      QuestionAdapter8.writeQuestion(writer, customScalarAdapters, value.subscribe)
    }
    if(value.review != null) {
      ReviewDataAdapter2.toJson(writer, customScalarAdapters, value.review)
    }
  }
}
