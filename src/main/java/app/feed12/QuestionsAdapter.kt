/*
 * Converts the popular-question entry, an object whose only field is "questions", to
 * OnFeedItemPopularQuestion and back, passing every list element to QuestionAdapter6 in both
 * directions.
 */
package app.feed12

import app.feed12.FeedQueryData.Question

import app.feed12.FeedQueryData.OnFeedItemPopularQuestion
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionsAdapter : Resolver<OnFeedItemPopularQuestion> {
    /**
     * With a single name, selectName yields 0 only for "questions", and any other result ends the
     * loop.
     */
    private val RESPONSE_NAMES = listOf("questions")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeedItemPopularQuestion {
        var questions : List<FeedQueryData.Question1?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list itself is required, and each element goes through QuestionAdapter6.
                0 -> questions = Adapters.list(Adapters.nullable(Adapters.obj(QuestionAdapter6, true))).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent "questions" key goes to CoroutineFailures.fail, so an empty list is not treated
        // as absent.
        if (questions == null) { CoroutineFailures.fail(reader, "questions") }
        return OnFeedItemPopularQuestion(questions)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemPopularQuestion) {
        writer.name("questions")
        // Uses the same list, nullable and obj chain as resolve, so reading and writing handle
        // each element alike.
        Adapters.list(Adapters.nullable(Adapters.obj(QuestionAdapter6, true))).accept(writer, customScalarAdapters, value.questions)
    }
}
