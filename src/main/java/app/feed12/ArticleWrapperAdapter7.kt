/*
 * Reads and writes the FeedItemAnswer shape, an object with a single article field. resolve and
 * writeArticle both pass that field to the same Adapters.c(FeedItemFragmentAdapter4, true)
 * wrapper, so article is read and written the same way, and accept forwards straight to
 * writeArticle.
 */
package app.feed12

import app.feed12.FeedQueryData.Article6
import app.feed12.FeedQueryData.OnFeedItemAnswer
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object ArticleWrapperAdapter7 : Resolver<OnFeedItemAnswer> {
    private val fieldNames = AbstractQueueBase.e("article")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnFeedItemAnswer
    ) {
        writeArticle(writer, customScalarAdapters, value as OnFeedItemAnswer)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeedItemAnswer {
        var article: Article6? = null
        // The body runs only while the match against fieldNames gives 0, the index of "article". A
        // repeated article key replaces the earlier value, and any other result ends the scan.
        while (reader.a1(fieldNames) == 0) {
            article = Adapters.c(FeedItemFragmentAdapter4, true).resolve(reader, customScalarAdapters) as Article6
        }


        // If no article key was seen, article is still null here, and CoroutineFailures.fail
        // receives the field name before OnFeedItemAnswer is built.
        if (article == null) CoroutineFailures.fail(reader, "article")


        return OnFeedItemAnswer(article)
    }

    fun writeArticle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemAnswer) {
        writer.p0("article")
        Adapters.c(FeedItemFragmentAdapter4, true).accept(writer, customScalarAdapters, value.article)
    }
}
