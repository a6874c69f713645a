package app.feed12

import app.feed12.FeedQueryData.Topic1
import app.feed.FeedItemQuestionTopic
import app.feed12.Question6
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object QuestionTopicAdapter : Adapter<FeedItemQuestionTopicFragment> {
  private val RESPONSE_KEYS = listOf("question", "topic")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemQuestionTopicFragment
  ) = write(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedItemQuestionTopicFragment {
    var question: Question6? = null
    var topic: Topic1? = null
    // Keys may arrive in any order. Branch indices follow RESPONSE_KEYS, so reordering that list
    // means renumbering the branches.
    while (true) {
      when(reader.selectName(RESPONSE_KEYS)) {
        // obj(true) buffers the object so the nested adapter can rewind it for its fragment reads.
        0 -> question = TypenameAdapter18.obj(true).fromJson(reader,
            customScalarAdapters)
        1 -> topic = TypedObjectAdapter2.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. The first check that fails throws, so a response lacking both
    // reports only "question".
    if (question  == null) missingField(reader, "question")
    if (topic  == null) missingField(reader, "topic")
    return FeedItemQuestionTopicFragment(
      question = question ,
      topic = topic
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemQuestionTopicFragment
  ) {
    writer.name("question")
    TypenameAdapter18.obj(true).toJson(writer, customScalarAdapters, value.question)
    writer.name("topic")
    TypedObjectAdapter2.obj(true).toJson(writer, customScalarAdapters, value.topic)
  }
}
