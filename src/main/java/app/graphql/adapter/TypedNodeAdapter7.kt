/*
 * Decodes a Question of QuestionTopicAuthorWatcherQuery into its __typename plus a fragment that
 * ArticleStatAdapter reads from the same JSON object, and writes both back into that one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticleStatAdapter
import app.graphql3.QuestionTopicAuthorWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypedNodeAdapter7 : Resolver<QuestionTopicAuthorWatcherQuery.Question> {
  private object RESPONSE_NAMES {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionTopicAuthorWatcherQuery.Question {
    var typename: String? = null
    while(true) {
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        // This pass collects only __typename; any other result ends the loop, and the fragment's
        // fields are left to ArticleStatAdapter.
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader so the fragment adapter reads the same object again
    reader.m()
    // The fragment has to be read after the reset and before the result is built; the typename
    // failure check runs only once this read returns.
    val questionAuthorFragment = ArticleStatAdapter.resolve(reader, customScalarAdapters)
    return QuestionTopicAuthorWatcherQuery.Question(
      __typename = if (typename == null) CoroutineFailures.fail(reader, "__typename") else typename,
      questionAuthorFragment = questionAuthorFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionTopicAuthorWatcherQuery.Question,
  ) {
    writer.p0("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // writeArticleStat is called right after __typename with nothing written in between, so the
    // fragment's output lands in the same object.
    ArticleStatAdapter.writeArticleStat(writer, customScalarAdapters, value.questionAuthorFragment)
  }
}
