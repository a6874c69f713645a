/*
 * Reads and writes QuestionVoteSaveMutation.Question as __typename plus questionFragment. a
 * collects __typename, calls reader.m(), and lets SubscribableEntityAdapter.resolve read the
 * fragment. b writes __typename before SubscribableEntityAdapter.toJson. The shape is
 * SubscribeAdapter's without the subscribe field.
 */
package app.graphql.adapter

import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionVoteSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object TypenameSubscriptionAdapter : a_2<QuestionVoteSaveMutation.Question> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      QuestionVoteSaveMutation.Question {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val questionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
    // A missing __typename is handed to n4.f_2.a, and questionFragment is taken as resolve returns
    // it.
    return QuestionVoteSaveMutation.Question(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      questionFragment = questionFragment
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: QuestionVoteSaveMutation.Question,
  ) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
  }
}
