/*
 * Reads a QuestionTeaserWatcherQuery.Question in two passes over one JSON object. The loop picks
 * up "__typename", and after a rewind ArticleAdapter2 reads the whole object again to build
 * questionTeaserFragment. Writing emits __typename and then ArticleAdapter2's output into the same
 * object, matching what resolve expects.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticleAdapter2
import app.graphql3.QuestionTeaserWatcherQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameWithQuestionTeaserAdapter : Resolver<QuestionTeaserWatcherQuery.Question> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTeaserWatcherQuery.Question {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object.
        reader.rewind()
        // Because of the rewind, ArticleAdapter2 reads from the object's first key rather than
        // from where the loop stopped.
        val questionTeaserFragment = ArticleAdapter2.resolve(reader, customScalarAdapters)
        // __typename must be present; without it, the top-level fail function receives the JSON
        // name.
        return QuestionTeaserWatcherQuery.Question(
            __typename = typename ?: fail(reader, "__typename"),
            questionTeaserFragment = questionTeaserFragment,
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserWatcherQuery.Question) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserWatcherQuery.Question) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        ArticleAdapter2.toJson(writer, customScalarAdapters, value.questionTeaserFragment)
    }
}
