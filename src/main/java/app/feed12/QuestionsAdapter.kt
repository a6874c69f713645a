package app.feed12

import app.feed12.FeedQueryData.Question

import app.feed12.FeedQueryData.OnFeedItemPopularQuestion
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.checkFieldIsNonNull
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes OnFeedItemPopularQuestion, whose only field is "questions".
 */
object QuestionsAdapter : Resolver<OnFeedItemPopularQuestion> {
    private val RESPONSE_NAMES = listOf("questions")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeedItemPopularQuestion {
        var questions : List<OnFeedItemPopularQuestion.Question>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list itself is required, and each element goes through
                // Adapters.optional(QuestionNodeAdapter).
                0 -> questions = Adapters.list(Adapters.optional(QuestionNodeAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent "questions" key goes to checkFieldIsNonNull, so an empty list is not treated
        // as absent.
        if (questions == null) { checkFieldIsNonNull(reader, "questions") }
        return OnFeedItemPopularQuestion(questions)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemPopularQuestion) {
        writer.name("questions")
        Adapters.list(Adapters.optional(QuestionNodeAdapter)).accept(writer, customScalarAdapters, value.questions)
    }
}
