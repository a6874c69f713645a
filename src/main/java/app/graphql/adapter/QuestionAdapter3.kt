/*
 * Maps QuestionArticlesQuery.Data to and from JSON. The optional question object is read and
 * written by FeedItemAdapter2, wrapped in Adapters.obj and Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionAdapter3 : Resolver<QuestionArticlesQuery.Data> {
  private val RESPONSE_NAMES = listOf("question")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionArticlesQuery.Data {
    var question: QuestionArticlesQuery.Question2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The result is stored as a nullable Question2. A repeated question key overwrites the
            // earlier value.
            question = Adapters.nullable(Adapters.obj(FeedItemAdapter2)).resolve(reader,
                customScalarAdapters)
          }

        else -> break
      }
    }
    // question is optional, so a missing key gives Data with question set to null rather than a
    // call to CoroutineFailures.fail.
    return QuestionArticlesQuery.Data(
            question = question
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QuestionArticlesQuery.Data
  ) {
    // The same nullable wrapper is used on write, so a null question is handed to it rather than
    // being skipped.
    writer.name("question")
    Adapters.nullable(Adapters.obj(FeedItemAdapter2)).accept(writer, customScalarAdapters,
        value.question)
  }
}
