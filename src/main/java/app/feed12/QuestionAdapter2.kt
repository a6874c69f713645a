/*
 * Converts a question teaser with vote and answer counts and an optional subscription into
 * QuestionTeaserWithSubscriptionFragment. resolve reads seven keys in any order into local
 * variables, checks the six required ones in list order, then builds the fragment. Strings, ints
 * and the status enum each use their own adapter, and the subscription goes through a nullable obj
 * wrapper. accept writes the seven keys back in the same order.
 */
package app.feed12

import app.adapter2.QuestionStatusAdapter
import app.coroutine.context.Adapters.IntAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.Adapters.nullable
import app.coroutine.context.Adapters.obj
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QuestionStatus

public object QuestionAdapter2 : Resolver<QuestionTeaserWithSubscriptionFragment> {
  /**
   * Indices here match the when branches below. For example, "upvote_count" is at index 3 and is
   * stored in upvoteCount.
   */
  private val RESPONSE_KEYS = listOf("id", "status", "title", "upvote_count", "downvote_count",
      "answer_count", "subscribe")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionTeaserWithSubscriptionFragment {
    var id: kotlin.String? = null
    var status: QuestionStatus? = null
    var title: kotlin.String? = null
    var upvoteCount: kotlin.Int? = null
    var downvoteCount: kotlin.Int? = null
    var answerCount: kotlin.Int? = null
    var subscribe: QuestionTeaserWithSubscriptionFragment.Subscribe? = null
    // A repeated key overwrites the earlier value, because each branch simply reassigns its local
    // variable.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> status = QuestionStatusAdapter.read(reader, customScalarAdapters)
        2 -> title = StringAdapter.resolve(reader, customScalarAdapters)
        3 -> upvoteCount = IntAdapter.resolve(reader, customScalarAdapters)
        4 -> downvoteCount = IntAdapter.resolve(reader, customScalarAdapters)
        5 -> answerCount = IntAdapter.resolve(reader, customScalarAdapters)
        // subscribe is the only field allowed to stay null, whether the key is missing or its
        // value is JSON null.
        6 -> subscribe = nullable(obj(AcknowledgedActionAdapter)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The checks run in this fixed order, so an object that lacks both "title" and "answer_count"
    // is reported for "title". The names passed are the JSON keys, such as "upvote_count", not the
    // local variable names.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    if (title == null) {
      CoroutineFailures.fail(reader, "title")
    }
    if (upvoteCount == null) {
      CoroutineFailures.fail(reader, "upvote_count")
    }
    if (downvoteCount == null) {
      CoroutineFailures.fail(reader, "downvote_count")
    }
    if (answerCount == null) {
      CoroutineFailures.fail(reader, "answer_count")
    }
    // The camelCase locals are passed back under snake_case parameter names, so each count ends up
    // in the matching fragment property.
    return QuestionTeaserWithSubscriptionFragment(
        id = id,
        status = status,
        title = title,
        upvote_count = upvoteCount,
        downvote_count = downvoteCount,
        answer_count = answerCount,
        subscribe = subscribe
    )
  }

  /**
   * Every field is written, including a null subscribe, using the same adapters as resolve. This
   * keeps the output readable by resolve.
   */
  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionTeaserWithSubscriptionFragment,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("status")
    QuestionStatusAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("title")
    StringAdapter.accept(writer, customScalarAdapters, value.title)
    writer.name("upvote_count")
    IntAdapter.accept(writer, customScalarAdapters, value.upvote_count)
    writer.name("downvote_count")
    IntAdapter.accept(writer, customScalarAdapters, value.downvote_count)
    writer.name("answer_count")
    IntAdapter.accept(writer, customScalarAdapters, value.answer_count)
    writer.name("subscribe")
    // nullable(obj(...)) emits a JSON null for a missing subscription instead of leaving the key
    // out.
    nullable(obj(AcknowledgedActionAdapter)).accept(writer, customScalarAdapters,
        value.subscribe)
  }
}
