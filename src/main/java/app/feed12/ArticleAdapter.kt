package app.feed12

import app.feed12.FeedQueryData.Article7
import app.feed12.FeedQueryData.OnFeedItemAnswerTop
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for OnFeedItemAnswerTop, the FeedItemAnswerTop part of a feed item: an object whose only field is the
 * required "article", read by TypedFragmentAdapter16. The feed item adapters read it by this name and write it
 * into the item's open object with writeFields (or write).
 */
object ArticleAdapter : Resolver<OnFeedItemAnswerTop> {
    private val RESPONSE_NAMES = listOf("article")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeedItemAnswerTop {
        var article: Article7? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            article = Adapters.c(TypedFragmentAdapter16, true).resolve(reader, customScalarAdapters)
        }
        return OnFeedItemAnswerTop(article = article ?: CoroutineFailures.fail(reader, "article"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemAnswerTop) =
        writeFields(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemAnswerTop) =
        writeFields(writer, customScalarAdapters, value)

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemAnswerTop) {
        writer.name("article")
        Adapters.c(TypedFragmentAdapter16, true).accept(writer, customScalarAdapters, value.article)
    }
}
