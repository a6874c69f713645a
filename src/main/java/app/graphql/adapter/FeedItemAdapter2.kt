/*
 * Builds QuestionArticlesQuery.Question2 from a question object that has an id, an answer count
 * and a feed, and writes it back under the same keys. The scalars go through StringAdapter and
 * IntAdapter, and the nested feed goes through RangeAdapter16. For the first two fields, the JSON
 * keys differ from the property names: id maps to questionId and answer_count to answerCount.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.QuestionArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemAdapter2 : Resolver<QuestionArticlesQuery.Question2> {
    private val RESPONSE_NAMES = listOf("id", "answer_count", "feed")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionArticlesQuery.Question2 {
        var questionId: String? = null
        var answerCount: Int? = null
        var feed: QuestionArticlesQuery.Feed? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> questionId = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> answerCount = IntAdapter.resolve(reader, customScalarAdapters)
                2 -> feed = obj(RangeAdapter16).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, and the arguments are evaluated in the order id,
        // answer_count, feed. For example, {"id":"q1","answer_count":3,"feed":{...}} yields
        // questionId "q1", answerCount 3 and the feed as RangeAdapter16 built it.
        return QuestionArticlesQuery.Question2(
            questionId = questionId ?: fail(reader, "id"),
            answerCount = answerCount ?: fail(reader, "answer_count"),
            feed = feed ?: fail(reader, "feed")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionArticlesQuery.Question2) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionArticlesQuery.Question2) {
        writer.name("id")
        StringAdapter.write(writer, customScalarAdapters, value.questionId)
        writer.name("answer_count")
        IntAdapter.write(writer, customScalarAdapters, value.answerCount)
        writer.name("feed")
        obj(RangeAdapter16).write(writer, customScalarAdapters, value.feed)
    }
}
