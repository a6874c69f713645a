/*
 * Maps the object carrying a sponsor's article onto FeedItemFragments.OnFeedItemArticleSponsor and
 * back. The nested article goes through Adapters.obj wrapping TypenameFragmentAdapter35 with the
 * same arguments on both paths, so reading and writing stay symmetric.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAdapter3 : Resolver<FeedItemFragments.OnFeedItemArticleSponsor> {

    private val RESPONSE_NAMES = listOf<String>(
        "article"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFragments.OnFeedItemArticleSponsor {
        var article: FeedItemFragments.Article1? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The !! turns a null adapter result into an exception at once, so an explicit
                // null article fails here rather than at the check below.
                0 -> article = Adapters.obj(TypenameFragmentAdapter35, true).resolve(reader, customScalarAdapters)!!
                else -> break
            }
        }

        if (article == null) {
            CoroutineFailures.fail(reader, "article")
        }

        return FeedItemFragments.OnFeedItemArticleSponsor(article!!)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemFragments.OnFeedItemArticleSponsor) = write(writer, customScalarAdapters, value)
    /**
     * Writes a bare name/value pair without opening an object, so the caller must already have one
     * open.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemFragments.OnFeedItemArticleSponsor) {
        writer.name("article")
        Adapters.obj(TypenameFragmentAdapter35, true).accept(writer, customScalarAdapters, value.article)
    }
}
