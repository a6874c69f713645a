/*
 * Converts the Data root of QuestionFeedItemWatcherQuery to and from JSON; its one nullable
 * "question" object is handled by TypenameNestedFragmentAdapter, wrapped by Adapters.obj and
 * Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionFeedItemWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object QuestionAdapter6 : Resolver<QuestionFeedItemWatcherQuery.Data> {
  private object RESPONSE_NAMES {
    public val RESPONSE_NAMES: List<String> = listOf("question")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFeedItemWatcherQuery.Data {
    var question: QuestionFeedItemWatcherQuery.Question2? = null
    while(true) {
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        // A result of 0 reads the question and overwrites any earlier one; any other result ends
        // the loop.
        0 -> question =
            Adapters.nullable(Adapters.obj(TypenameNestedFragmentAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no null check, because question is nullable: an absent key yields a Data whose
    // question is null.
    return QuestionFeedItemWatcherQuery.Data(
      question = question
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFeedItemWatcherQuery.Data,
  ) {
    // This uses the same wrapped adapter chain as resolve, so reading and writing go through one
    // set of adapters.
    writer.p0("question")
    Adapters.nullable(Adapters.obj(TypenameNestedFragmentAdapter, true)).accept(writer,
        customScalarAdapters, value.question)
  }
}
