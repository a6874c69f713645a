/*
 * Converts QuestionTeaserWithSubscriptionWatcherQuery.Question to and from JSON by combining the
 * object's __typename with a QuestionTeaserWithSubscriptionFragment that QuestionAdapter2 handles
 * on the same JSON object. Only __typename is read in the first pass. The reader is then rewound
 * so QuestionAdapter2 can read the fragment fields.
 */
package app.graphql.adapter

import app.feed12.QuestionAdapter2
import app.feed12.QuestionTeaserWithSubscriptionFragment
import app.graphql3.QuestionTeaserWithSubscriptionWatcherQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/** Question */
object TypenameWithSummaryAdapter3 : Adapter<QuestionTeaserWithSubscriptionWatcherQuery.Question> {
  private val RESPONSE_FIELDS = listOf("__typename")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionTeaserWithSubscriptionWatcherQuery.Question) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    QuestionAdapter2.toJson(writer, customScalarAdapters,
        value.questionTeaserWithSubscriptionFragment)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): QuestionTeaserWithSubscriptionWatcherQuery.Question {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Only __typename is kept from this pass; the rest of the object is left for
        // QuestionAdapter2 after the rewind.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment is read from the same object again, from its start
    reader.rewind()
    // Rewinding needs a reader that can replay the object, such as the buffered reader obj(true)
    // gives. The __typename check comes after this read, so a fragment failure is reported first.
    val questionTeaser: QuestionTeaserWithSubscriptionFragment = QuestionAdapter2.fromJson(reader,
        customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return QuestionTeaserWithSubscriptionWatcherQuery.Question(typename, questionTeaser)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionTeaserWithSubscriptionWatcherQuery.Question) {
    writeValue(writer, customScalarAdapters, value)
  }
}
